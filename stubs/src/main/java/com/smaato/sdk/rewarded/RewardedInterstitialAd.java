// Stand-in for Smaato's com.smaato.sdk.rewarded.RewardedInterstitialAd (not served): only the type and the members that app/rewarded uses; no ad is ever loaded.
package com.smaato.sdk.rewarded;

public abstract class RewardedInterstitialAd {
    public abstract String getAdSpaceId();

    public abstract String getSessionId();

    public abstract String getCreativeId();

    public abstract boolean isAvailableForPresentation();

    protected abstract void showAdInternal();
}
