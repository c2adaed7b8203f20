// Stand-in for Smaato's com.smaato.sdk.core.injections.CoreModuleInterface (not served): only the members that evtetec use; none does any work.
package com.smaato.sdk.core.injections;

public class CoreModuleInterface {
    public static Object A(com.smaato.sdk.core.di.DiConstructor a0) {
        return null;
    }

    public static Object C(com.smaato.sdk.core.di.DiConstructor a0) {
        return null;
    }

    public static Object H(com.smaato.sdk.core.di.DiConstructor a0) {
        return null;
    }

    public static Object a(com.smaato.sdk.core.di.DiConstructor a0) {
        return null;
    }

    public static Object c(com.smaato.sdk.core.di.DiConstructor a0) {
        return null;
    }

    public static Object o(com.smaato.sdk.core.di.DiConstructor a0) {
        return null;
    }

    public static Object w(com.smaato.sdk.core.di.DiConstructor a0) {
        return null;
    }


    public static void G(com.smaato.sdk.core.injections.CoreModuleInterface a0, com.smaato.sdk.core.di.DiRegistry a1) {
    }
}
