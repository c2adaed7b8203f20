/*
 * Turns an integer execution mode into its short name.
 */
package com.google.ik_sdk.strategy;

public abstract class ExecutionMode {

    /**
     * Public entry point that only delegates to modeName.
     */
    public static final String getModeName(int mode) {
        return modeName(mode);
    }

    // 1 = parallel, 2 = sequential; any other value throws
    public static String modeName(int mode){
        if (mode == 1) return "para";
        // throw null raises a NullPointerException, which is unchecked, so callers need no throws
        // clause.
        if (mode != 2) throw null;
        return "seq";
    }

}
