// Stand-in for Smaato's com.smaato.sdk.nativead.injections.NativeModuleInterface (not served): only the members that evtetec use; none does any work.
package com.smaato.sdk.nativead.injections;

public class NativeModuleInterface implements com.smaato.sdk.core.framework.SimpleModuleInterface {
    public static Object c(com.smaato.sdk.nativead.injections.NativeModuleInterface a0, com.smaato.sdk.core.di.DiConstructor a1) {
        return null;
    }


    public static void e(com.smaato.sdk.nativead.injections.NativeModuleInterface a0, com.smaato.sdk.core.di.DiRegistry a1) {
    }
}
