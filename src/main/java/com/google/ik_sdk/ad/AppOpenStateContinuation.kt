/*
 * Passes RewardAdManager's any-ad-available answer, queried with false, to the given callback.
 */
package com.google.ik_sdk.ad

import com.google.ik_sdk.reward.RewardAdManager

internal suspend fun appOpenStateContinuation(callback: (Boolean) -> Unit) {
	callback.invoke(RewardAdManager.isAnyAdAvailable(false))
}
