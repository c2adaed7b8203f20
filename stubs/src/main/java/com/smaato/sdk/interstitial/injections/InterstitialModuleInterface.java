// Stand-in for Smaato's com.smaato.sdk.interstitial.injections.InterstitialModuleInterface (not served): only the members that evtetec use; none does any work.
package com.smaato.sdk.interstitial.injections;

public class InterstitialModuleInterface implements com.smaato.sdk.core.framework.SimpleModuleInterface {
    public static Object c(com.smaato.sdk.interstitial.injections.InterstitialModuleInterface a0, com.smaato.sdk.core.di.DiConstructor a1) {
        return null;
    }


    public static void a(com.smaato.sdk.interstitial.injections.InterstitialModuleInterface a0, com.smaato.sdk.core.di.DiRegistry a1) {
    }
}
