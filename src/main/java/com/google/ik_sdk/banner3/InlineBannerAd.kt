/*
 * Fixes the ad type and key for inline banner loaders, building the key from the subclass's unit,
 * so unit "x" gives "banner_inline_x".
 */
package com.google.ik_sdk.banner3

import com.google.ik_sdk.banner2.AdNetworkLoader
import com.dortalor.android.sdk.data.dto.AdNetwork

abstract class InlineBannerAd(adNetwork: AdNetwork) : AdNetworkLoader(adNetwork) {
    final override fun getAdType(): String = "banner_inline"
    final override fun getAdKey(): String = "banner_inline_$adUnitId"

    /** The unit whose inline banners this loader serves. */
    abstract val adUnitId: String
}
