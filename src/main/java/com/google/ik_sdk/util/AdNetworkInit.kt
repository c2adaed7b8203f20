package com.google.ik_sdk.util

import adcontrol.SdkController
import app.ads.AppContextHolder
import com.google.ik_sdk.adapters.AppLovinHelper
import com.google.ik_sdk.banner.FairBidHelper
import com.google.ik_sdk.playgap.PlaygapHelper
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Unknown networks are ignored, and FairBid or Playgap are skipped when the app key is null.
 */
fun initAdapter(dto: IKAdapterDto){
    when (dto.adNetwork) {
        AdNetwork.AD_MAX.value -> {
            // AppLovin is skipped when no application context is held yet.
            AppContextHolder.instance?.applicationContext?.let {
                AppLovinHelper.initialize(it)
            }
        }

        AdNetwork.AD_FAIR_BID.value -> {
            val _fairBidApiKey = dto.appKey
            if(_fairBidApiKey!=null) {
                FairBidHelper.init(_fairBidApiKey)
            }
        }

        AdNetwork.PLAYGAP.value -> {
            val plagapMediaId = dto.appKey
            if (plagapMediaId != null) {
                PlaygapHelper.init(plagapMediaId)
            }
        }
    }
}

/**
 * Blank input gives an empty list. Otherwise the string is cut into 90-character pieces, so 200
 * characters give 90, 90 and 20.
 */
fun parseList(value: String): List<String?> {
    if (value.isBlank()) return mutableListOf()
    return runCatching { value.chunked(90) }.getOrNull() ?: mutableListOf()
}

object AdNetworkInit {
    /**
     * Waits until the SDK has started (the ads manager's init on the first activity), at most ten
     * seconds; false without the ads manager or when the start has not come by then.
     */
    suspend fun waitForInit(): Boolean {
        val adsManager = SdkController.adsManager ?: return false
        return withTimeoutOrNull(10_000L) { adsManager.awaitInit() } != null
    }
}
