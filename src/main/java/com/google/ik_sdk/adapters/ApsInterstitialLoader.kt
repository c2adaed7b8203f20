/*
 * Sends one Amazon interstitial bid request, handled by SecondaryApsCallback, only when APS is
 * enabled and the listener named "aps" has a non-blank inter value.
 */
package com.google.ik_sdk.adapters

import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdSize
import com.dortalor.android.sdk.data.dto.sdk.IKMAXConfig
import kotlinx.coroutines.CoroutineScope

/**
 * Interstitial ad loader via Amazon Publisher Services.
 * Uses the inter slot of the "aps" config, skipping the request when it is missing or blank.
 */
object ApsInterstitialLoader {

    fun load(scope: CoroutineScope) {
        if (!AppLovinHelper.isApsEnabled()) return
        val interstitial = AppLovinHelper.listeners
            ?.find { it.name == "aps" }
            ?.inter
        if (interstitial.isNullOrBlank()) return

        val loader = DTBAdRequest()
        loader.setSizes(
            DTBAdSize.DTBInterstitialAdSize(
                AppLovinHelper.listeners?.find { it.name == "aps" }?.inter.orEmpty(),
            ),
        )
        loader.loadAd(SecondaryApsCallback())
    }
}
