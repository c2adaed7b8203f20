// Stand-in for Smaato's com.smaato.sdk.banner.injections.BannerModuleInterface (not served): only the members that evtetec use; none does any work.
package com.smaato.sdk.banner.injections;

public class BannerModuleInterface implements com.smaato.sdk.core.framework.SimpleModuleInterface {
    public static Object b(com.smaato.sdk.core.di.DiConstructor a0) {
        return null;
    }

    public static Object c(com.smaato.sdk.banner.injections.BannerModuleInterface a0, com.smaato.sdk.core.di.DiConstructor a1) {
        return null;
    }

    public static Object d(com.smaato.sdk.core.di.DiConstructor a0) {
        return null;
    }

    public static Object e(com.smaato.sdk.core.di.DiConstructor a0) {
        return null;
    }

    public static Object f(com.smaato.sdk.core.di.DiConstructor a0) {
        return null;
    }


    public static void a(com.smaato.sdk.banner.injections.BannerModuleInterface a0, com.smaato.sdk.core.di.DiRegistry a1) {
    }
}
