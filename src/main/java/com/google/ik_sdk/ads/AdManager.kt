/*
 * Gives the app context and the entry point for starting the China networks. Starting them, in the
 * code here, only logs that there is no network config, so nothing is initialised and retry adds
 * nothing beyond that log line.
 */
package com.google.ik_sdk.ads

import android.content.Context
import app.ads.AppContextHolder
import com.google.ik_sdk.util.AdLogger

/**
 * The ad networks that serve devices in China. Which networks those are, and their app keys,
 * come from the SDK's ad config, which arrives encrypted through SDKDataHolder; without it no
 * network is initialised.
 */
object AdManager {
    /** The app's context; null before the app has started. */
    val context: Context?
        get() = AppContextHolder.instance?.applicationContext

    /** Starts the China networks again; the delayed retries call it after their wait. */
    fun retry() {
        // Same work as a first start; each retry just logs again.
        initChinaAds()
    }

    fun initChinaAds() {
        // The message is passed as a lambda; whether it is built is up to AdLogger.
        AdLogger.log("IKSdkController") { "initChinaAds: no network config, none initialised" }
    }
}
