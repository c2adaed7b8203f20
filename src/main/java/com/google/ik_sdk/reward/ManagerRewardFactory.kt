package com.google.ik_sdk.reward

import com.google.ik_sdk.ads2.AdManagerRewardAd

/**
 * Builds a new AdManagerRewardAd on every call; the manager keeps one through lazy.
 */
public object ManagerRewardFactory : () -> AdManagerRewardAd {
    override fun invoke(): AdManagerRewardAd {
        return AdManagerRewardAd()
    }
}
