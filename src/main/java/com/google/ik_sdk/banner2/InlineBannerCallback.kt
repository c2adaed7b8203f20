/*
 * Reports the outcome of a backup network show in the inline banner flow. Each show outcome is
 * logged under the BannerInlineController_ tag, forwarded to the optional delegate, and followed
 * by a call to AdNetworkHub.releaseController. Clicks are only forwarded, with no logging or
 * release.
 */
package com.google.ik_sdk.banner2

import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.util.AdLogger
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlinx.coroutines.Job

/**
 * Forwards show events to [delegate] and releases [controller] through [BannerInlineController].
 */
internal class InlineBannerCallback(
    private val delegate: AdShowCallback2?,
) : AdShowCallback2 {
    private val controller: Job? = null

    override fun onAdClick() {
        delegate?.onAdClick()
    }

    override fun onAdShowFail(error: IKAdError) {
        AdLogger.log("BannerInlineController_", NetworkBackupShowFailLog(error))
        delegate?.onAdShowFail(error)
        AdNetworkHub.releaseController(controller)
    }

    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        AdLogger.log("BannerInlineController_", NetworkBackupShowedLog)
        delegate?.onAdShowed(adData)

        AdNetworkHub.releaseController(controller)
    }
}
