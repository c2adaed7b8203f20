package com.google.ik_sdk.load

import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Обёртка колбэка загрузки для loadFirstAds.
 * При успехе или ошибке вызываем делегат, логируем и вызываем [AdManager.setBusy] с false.
 */
internal class LoadFirstAdsCallback(
    private val delegate: AdLoadListener,
) : AdLoadListener {
    /**
     * Delegate is notified first, then busy is cleared on both outcomes so another load may start.
     */
    override fun onAdLoadFail(error: IKAdError) {
        delegate.onAdLoadFail(error)
        AdManager.logLabeled("loadFirstAds", AdLoadFailErrorMessage(error))
        // Skipping this would leave the manager busy indefinitely.
        AdManager.setBusy(false)
    }

    override fun onAdLoaded() {
        delegate.onAdLoaded()
        AdManager.logLabeled("loadFirstAds", OnAdLoadedMessage)
        AdManager.setBusy(false)
    }
}
