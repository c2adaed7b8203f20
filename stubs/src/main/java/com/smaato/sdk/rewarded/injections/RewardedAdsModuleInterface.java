// Stand-in for Smaato's com.smaato.sdk.rewarded.injections.RewardedAdsModuleInterface (not served): only the members that evtetec use; none does any work.
package com.smaato.sdk.rewarded.injections;

public class RewardedAdsModuleInterface implements com.smaato.sdk.core.framework.SimpleModuleInterface {
    public static Object b(com.smaato.sdk.rewarded.injections.RewardedAdsModuleInterface a0, com.smaato.sdk.core.di.DiConstructor a1) {
        return null;
    }


    public static void a(com.smaato.sdk.rewarded.injections.RewardedAdsModuleInterface a0, com.smaato.sdk.core.di.DiRegistry a1) {
    }
}
