/*
 * Shows one cached MAX app open ad for a screen. It takes a ready item from the adapter and
 * reports NOT_VALID_ADS_TO_SHOW when there is none. Otherwise it wires up revenue tracking and a
 * GetListContinuation listener, built from two Ref-wrapped callbacks, before it calls showAd.
 */
package com.google.ik_sdk.adapters

import com.applovin.mediation.ads.MaxAppOpenAd
import com.google.ik_sdk.callback.AdEventListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import kotlin.jvm.internal.Ref

class BannerShowAction(
    private val adapter: BannerAdHolder,
    private val callback: AdEventListener,
    private val screen: String
) {
    suspend fun run() {
        // 4 is the same expiry (hours) that loadCoreAd passes to checkCurrentAd.
        val cacheItem = adapter.getReadyAd(4)
        // The nullable cast gives null when the item is missing, but a non-null loaded ad of
        // another type throws ClassCastException.
        val openAd = cacheItem?.loadedAd as MaxAppOpenAd?

        if (cacheItem == null || openAd == null) {
            callback.onNetworkError(adapter.adNetworkName(), screen, "show_", IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
            adapter.logMessage("not valid Ad")
            return
        }

        // The listener is set at show time rather than load time, so revenue carries this screen.
        openAd.setRevenueListener(adapter.createRevenueListener(screen))
        adapter.logMessage("showAd start show")

        val showCallback = Ref.ObjectRef<AppOpenDestroyTask?>()
        showCallback.element = AppOpenDestroyTask(cacheItem, callback, adapter, screen)
        val dismissCallback = Ref.ObjectRef<AppOpenShowErrorCallback?>()
        dismissCallback.element = AppOpenShowErrorCallback(cacheItem, callback, adapter, screen)

        openAd.setListener(GetListContinuation(adapter, callback, screen, cacheItem, showCallback, dismissCallback))
        // Set before showAd, replacing any listener left by an earlier show.
        adapter.listener = cacheItem.listener
        openAd.showAd()
    }
}
