// Stand-in for Vungle's com.vungle.ads.BaseAdListener (not served): the ad events that its banner and
// interstitial listeners hear; no ad ever calls them here.
package com.vungle.ads;

public interface BaseAdListener {
    default void onAdClicked(d0_2 baseAd) {
    }

    default void onAdEnd(d0_2 baseAd) {
    }

    default void onAdFailedToLoad(d0_2 baseAd, VungleError error) {
    }

    default void onAdFailedToPlay(d0_2 baseAd, VungleError error) {
    }

    default void onAdImpression(d0_2 baseAd) {
    }

    default void onAdLeftApplication(d0_2 baseAd) {
    }

    default void onAdLoaded(d0_2 baseAd) {
    }

    default void onAdStart(d0_2 baseAd) {
    }
}
