/*
 * Creates a RewardedAdController on each call only when AppLovinHelper reports AppLovin available,
 * and returns null otherwise.
 */
package com.google.ik_sdk.reward

import com.google.ik_sdk.adapters.AppLovinHelper
import com.google.ik_sdk.adapters.RewardedAdController

public object MaxRewardFactory : () -> RewardedAdController? {
    override fun invoke(): RewardedAdController? {
        return if (AppLovinHelper.isAppLovinAvailable()) RewardedAdController() else null
    }
}
