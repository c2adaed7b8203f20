package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.google.ik_sdk.callback.AdLoadListener

/**
 * Load outcomes are ignored; the manager is held but not used here.
 */
internal class AdLoadCallback(private val manager: AdsManager) : AdLoadListener {
    override fun onAdLoadFail(error: IKAdError) {
        // Load results are not acted on here.
    }

    override fun onAdLoaded() {
        // Load results are not acted on here.
    }
}
