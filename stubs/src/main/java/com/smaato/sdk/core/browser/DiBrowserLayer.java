// Stand-in for Smaato's com.smaato.sdk.core.browser.DiBrowserLayer (not served): only the members that evtetec use; none does any work.
package com.smaato.sdk.core.browser;

public class DiBrowserLayer {
    public static Object a(com.smaato.sdk.core.di.DiConstructor a0) {
        return null;
    }

    public static Object b(com.smaato.sdk.core.di.DiConstructor a0) {
        return null;
    }

    public static Object c(com.smaato.sdk.core.di.DiConstructor a0) {
        return null;
    }

    public static Object d(com.smaato.sdk.core.di.DiConstructor a0) {
        return null;
    }

    public static Object f(com.smaato.sdk.core.di.DiConstructor a0) {
        return null;
    }

    public static Object g(com.smaato.sdk.core.di.DiConstructor a0) {
        return null;
    }

    public static void registerFactories(com.smaato.sdk.core.di.DiRegistry registry) {
    }
}
