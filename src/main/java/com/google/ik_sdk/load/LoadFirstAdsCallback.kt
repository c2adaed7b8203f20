package com.google.ik_sdk.load

import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Обёртка колбэка загрузки для loadFirstAds.
 * При успехе или ошибке вызываем [AdManager.setLoading] с false, затем делегат, и логируем.
 */
internal class LoadFirstAdsCallback(
    private val delegate: AdLoadListener,
) : AdLoadListener {
    /**
     * Busy is cleared first on both outcomes, so a load the delegate starts keeps its flag.
     */
    override fun onAdLoadFail(error: IKAdError) {
        // Skipping this would leave the manager busy indefinitely.
        AdManager.setLoading(false)
        delegate.onAdLoadFail(error)
        AdManager.log("loadFirstAds", AdLoadFailErrorMessage(error))
    }

    override fun onAdLoaded() {
        AdManager.setLoading(false)
        delegate.onAdLoaded()
        AdManager.log("loadFirstAds", OnAdLoadedMessage)
    }
}
