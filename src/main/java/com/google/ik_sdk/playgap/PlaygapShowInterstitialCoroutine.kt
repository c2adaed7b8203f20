/*
 * Shows a Playgap interstitial on the given activity. run marks the adapter as showing before
 * calling the SDK. It passes a ReloadTodayDataAction, built from the adapter, listener and screen,
 * as the show callback.
 */
package com.google.ik_sdk.playgap

import android.app.Activity
import com.google.ik_sdk.callback.AdEventListener
import io.playgap.sdk.PlaygapAds

internal class PlaygapShowInterstitialCoroutine(
    private val adapter: PlaygapLazyAdapter,
    private val activity: Activity,
    private val listener: AdEventListener,
    private val screen:String,
) {
    fun run() {
        adapter.setShowing(true)
        val playgapAds = PlaygapAds.Companion
        val callback = ReloadTodayDataAction(adapter, listener, screen)
        playgapAds.showInterstitial(activity, callback)
        // Logged after showInterstitial returns, which is not necessarily when the ad appears.
        adapter.logMessage("showAd start show")
    }
}
