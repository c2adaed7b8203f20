// Stand-in for Smaato's com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface (not served): only the members that richmedia/di use; none does any work.
package com.smaato.sdk.richmedia.injections;

public class RichMediaLightModuleInterface {
    public static void a(com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface a0, com.smaato.sdk.core.di.DiRegistry a1) {
    }

    public static void c(com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface a0, com.smaato.sdk.core.di.DiRegistry a1) {
    }

    public static Object i(com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface a0, com.smaato.sdk.core.di.DiConstructor a1) {
        return null;
    }

    public static Object k(com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface a0, com.smaato.sdk.core.di.DiConstructor a1) {
        return null;
    }

    public static Object m(com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface a0, com.smaato.sdk.core.di.DiConstructor a1) {
        return null;
    }
}
