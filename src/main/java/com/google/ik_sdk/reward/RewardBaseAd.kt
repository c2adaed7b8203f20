package com.google.ik_sdk.reward

import com.google.ik_sdk.loader.AdLoader2
import com.dortalor.android.sdk.data.dto.AdNetwork

/**
 * Subclasses cannot change the key or type; both are fixed for reward.
 */
public abstract class RewardBaseAd(adNetwork: AdNetwork) : AdLoader2(adNetwork) {

    final override fun getAdKey(): String {
        // For example, a network name of "admob" gives "reward_admob".
        return "reward_" + adNetworkName()
    }

    final override fun getAdType(): String {
        return "reward"
    }
}
