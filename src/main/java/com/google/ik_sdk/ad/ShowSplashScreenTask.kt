/*
 * Handles a splash ad show timeout: it notifies the optional listener through onAdsShowTimeout on
 * the main dispatcher within the shared scope, then logs the timeout.
 */
package com.google.ik_sdk.ad

import app.ads.AdAnalytics
import listener.AdsCallback
import com.google.ik_sdk.util.AdsUtils.launchOn
import kotlinx.coroutines.Dispatchers

internal class ShowSplashScreenTask(val listener: AdsCallback?) : () -> Unit {
    override fun invoke() {
        launchOn(AdAnalytics.instance.scope, Dispatchers.Main) {
            listener?.onAdsShowTimeout()
        }
        AdAnalytics.logAndRunTask(
            taskName = "showSplashScreenAd",
            message = FirstOpenTimeoutLog
        )
    }
}
