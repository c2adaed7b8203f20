/*
 * RewardAdCallbackImpl wraps its screen messages in this, e.g. "showAds:home, onAdShowed".
 */
package com.google.ik_sdk.reward


class ShowAdsLog(private val block: () -> String) : () -> String {
    private val tag = "showAds"

    override fun invoke(): String {
        return "$tag:${block.invoke()}"
    }
}
