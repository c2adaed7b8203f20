/*
 * Sends an Amazon bid request for a banner of the given AppLovin size. It uses the banner slot of
 * the listener named "aps", and PrimaryApsCallback stores the result in AppLovinHelper.
 */
package com.google.ik_sdk.adapters

import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdSize
import com.applovin.sdk.AppLovinSdkUtils

fun apsBannerRequest(size: AppLovinSdkUtils.Size) {
    if (!AppLovinHelper.isAmazonAdsAvailable()) return
    val apsId = AppLovinHelper.listeners?.firstOrNull { it.name == "aps" }?.banner
    // A null, empty or blank slot id means no request is sent.
    if (apsId.isNullOrBlank()) return

    val dtbAdRequest = DTBAdRequest()
    dtbAdRequest.setSizes(DTBAdSize(size.width, size.height, AppLovinHelper.listeners?.firstOrNull{it.name == "aps"}?.banner ?: ""))
    dtbAdRequest.loadAd(PrimaryApsCallback())
}
