/*
 * Supplies, on each invoke, a log line with AdSettings.enabled's current value.
 */
package com.google.ik_sdk.util

import app.ads.AdSettings

object EnableShowAdsLog : () -> String {
    override fun invoke(): String = describe()

    fun describe(): String = "enableShowAds=${AdSettings.enabled}"
}
