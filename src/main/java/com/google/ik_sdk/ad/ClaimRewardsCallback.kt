/*
 * Turns claim-reward screen events into calls on the optional AdsCallback, logging each event
 * under the showClaimConfirmAd tag. Shown, failed and closed events map to onAdsShowed,
 * onAdsShowFail and onAdsDismiss, while claimed rewards are only logged.
 */
package com.google.ik_sdk.ad

import listener.AdsCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import io.playgap.sdk.ClaimRewardError
import io.playgap.sdk.ClaimRewardsListener
import io.playgap.sdk.Reward
import app.ads.AdAnalytics

class ClaimRewardsCallback(
    private val adCallback: AdsCallback?
) : ClaimRewardsListener {
    override fun onRewardScreenShown() {
        adCallback?.onAdsShowed()
        AdAnalytics.logAndRunTask("showClaimConfirmAd", LogRewardScreenShown)
    }

    override fun onRewardScreenFailed(error: ClaimRewardError) {
        // The error is wrapped with code 0, and toString turns a null message into the text
        // "null".
        adCallback?.onAdsShowFail(IKAdError(0, error.message.toString()))
        AdAnalytics.logAndRunTask("showClaimConfirmAd", LogRewardScreenFailed)
    }

    override fun onUserClaimedRewards(rewards: MutableList<out Reward>) {
        AdAnalytics.logAndRunTask("showClaimConfirmAd", LogUserClaimedRewards)
    }

    override fun onRewardScreenClosed() {
        adCallback?.onAdsDismiss()
        AdAnalytics.logAndRunTask("showClaimConfirmAd", LogRewardScreenClosed)
    }
}
