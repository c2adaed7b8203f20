package com.google.ik_sdk.load

import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Обёртка колбэка загрузки для loadFirstAds.
 * При успехе или ошибке вызываем делегат, логируем и вызываем [AdManager.setLoading] с false.
 */
internal class LoadFirstAdsCallback(
    private val delegate: AdLoadListener,
) : AdLoadListener {
    /**
     * Delegate is notified first, then busy is cleared on both outcomes so another load may start.
     */
    override fun onAdLoadFail(error: IKAdError) {
        delegate.onAdLoadFail(error)
        AdManager.log("loadFirstAds", AdLoadFailErrorMessage(error))
        // Skipping this would leave the manager busy indefinitely.
        AdManager.setLoading(false)
    }

    override fun onAdLoaded() {
        delegate.onAdLoaded()
        AdManager.log("loadFirstAds", OnAdLoadedMessage)
        AdManager.setLoading(false)
    }
}
