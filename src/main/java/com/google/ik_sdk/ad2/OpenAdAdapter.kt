package com.google.ik_sdk.ad2

import com.google.ik_sdk.loader.AdLoader2
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.AdNetwork

/**
 * Base adapter for open ads.
 */
abstract class OpenAdAdapter(
    adNetwork: AdNetwork,
) : AdLoader2(adNetwork = adNetwork) {

    /**
     * Builds the ad key as "open_" followed by the network's name.
     */
    override fun getAdKey(): String = "open_" + adNetworkName()

    /**
     * Format is "open", matching the "open_" prefix that adKey uses.
     */
    override fun getAdType(): String = "open"

    /**
     * Takes the best ad that can still be shown (loaded no more than expireHours ago) out of the
     * pool for a show, or null when none is ready.
     */
    suspend fun getReadyAd(expireHours: Int): IKSdkBaseLoadedAd? = takeLoadedAd(expireHours)
}
