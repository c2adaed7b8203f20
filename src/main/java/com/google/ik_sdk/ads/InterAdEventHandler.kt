/*
 * Passes interstitial network callbacks on to an optional AdShowCallback and closes the hosting
 * IkmInterAdActivity. A finished show reports its index, sets skipDismiss and finishes the
 * activity. A dismiss resets skipDismiss, finishes the activity, notifies the static adListener,
 * clears it and cancels the countdown. Errors are only forwarded, and show or event callbacks do
 * nothing beyond the argument check.
 */
package com.google.ik_sdk.ads

import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdShowCallback
import com.dortalor.android.sdk.activity.IkmInterAdActivity
import com.dortalor.android.sdk.data.dto.pub.IKAdError

class InterAdEventHandler(
    private val activity: IkmInterAdActivity,
    private val listener: AdShowCallback?,
) : AdEventListener() {

    override fun onNetworkShow(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        ArgChecks.checkPairs(adNetworkName, "adNetworkName", screen, "screen", scriptName, "scriptName", adUUID, "adUUID")
    }

    override fun onNetworkDismiss(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        ArgChecks.checkPairs(adNetworkName, "adNetworkName", screen, "screen", scriptName, "scriptName", adUUID, "adUUID")
        listener?.onAdDismiss()
        // skipDismiss is set to false here but to true in onNetworkShowed, so the flag records
        // which path finished the activity.
        activity.skipDismiss = false
        activity.finish()
        IkmInterAdActivity.adListener?.onAdDismiss()
        // Nulling the static listener right after it is notified means this handler notifies it at
        // most once.
        IkmInterAdActivity.adListener = null
        activity.countDownTimer?.cancel()
    }

    override fun onNetworkEvent(adNetworkName: String, screen: String, scriptName: String, adUUID: String) {
        ArgChecks.checkPairs(adNetworkName, "adNetworkName", screen, "screen", scriptName, "scriptName", adUUID, "adUUID")
    }

    override fun onNetworkShowed(adNetworkName: String, screen: String, scriptName: String, index: Int, adUUID: String) {
        ArgChecks.checkPairs(adNetworkName, "adNetworkName", screen, "screen", scriptName, "scriptName", adUUID, "adUUID")
        listener?.onAdProgress(index)
        activity.skipDismiss = true
        activity.finish()
    }

    override fun onNetworkError(adNetworkName: String, screen: String, scriptName: String, error: IKAdError) {
        listener?.onAdShowFail(error)
    }
}
