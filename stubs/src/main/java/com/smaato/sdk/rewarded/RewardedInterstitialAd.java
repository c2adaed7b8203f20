// Stand-in for Smaato's com.smaato.sdk.rewarded.RewardedInterstitialAd (not served): only the type that app/rewarded uses; no ad is ever loaded.
package com.smaato.sdk.rewarded;

public abstract class RewardedInterstitialAd {
}
