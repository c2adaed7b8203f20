/*
 * Declares a zero constant, which is assigned in the static initializer.
 */
package app.callbacks;

import java.util.ArrayList;

public abstract class Defaults {
    public static final int NONE;

    static {
        NONE = 0x0;
        new ArrayList<>();
    }
}
