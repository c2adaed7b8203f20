/*
 * Supplies a new AdMobRewardAd on each call and serves as a lazy initializer.
 */
package com.google.ik_sdk.reward

import com.google.ik_sdk.ads4.AdMobRewardAd

public object AdMobRewardFactory : () -> AdMobRewardAd {
    override fun invoke(): AdMobRewardAd {
        return AdMobRewardAd()
    }
}
