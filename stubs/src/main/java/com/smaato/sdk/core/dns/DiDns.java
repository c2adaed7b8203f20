// Stand-in for Smaato's com.smaato.sdk.core.dns.DiDns (not served): only the members that evtetec use; none does any work.
package com.smaato.sdk.core.dns;

public class DiDns {
    public static Object c(com.smaato.sdk.core.di.DiConstructor a0) {
        return null;
    }

    public static Object d(com.smaato.sdk.core.di.DiConstructor a0) {
        return null;
    }

    public static Object e(com.smaato.sdk.core.di.DiConstructor a0) {
        return null;
    }

    public static void registerFactories(com.smaato.sdk.core.di.DiRegistry registry) {
    }
}
