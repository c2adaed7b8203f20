/*
 * Wraps the caller's show callback for a rectangle banner, forwarding shows and clicks and
 * tracking the screen after each show. Every show failure makes BannerController load and show a
 * rectangle banner again in the same view, then track the screen. Auto-refresh stays on only when
 * retrying is allowed, the counter is above zero and the error is READY_CURRENT_AD.
 */
package com.google.ik_sdk.banner2

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.j.BannerController
import kotlin.jvm.internal.Ref

internal class RetryShowAdListener(
    private val listener: AdShowCallback2?,
    private val screen: String,
    private val canRetry: Boolean,
    private val retryCount: Ref.IntRef,
    private val adView: IKWidgetAdViewCore,
    private val itemDetail: IKSdkProdWidgetDetailDto
): AdShowCallback2 {
    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        listener?.onAdShowed(adData)
        BannerController.instance.track(NoOpAdLoadListener(), screen)
    }


    override fun onAdClick() {
        listener?.onAdClick()
    }

    override fun onAdShowFail(error: IKAdError) {
        if (canRetry && retryCount.element > 0 && error.code == IKSdkErrorCode.READY_CURRENT_AD.code) {
            BannerController.instance.loadAndShowRectangleBanner(
                screen = screen,
                adView = adView,
                listener = listener,
                autoRefresh = canRetry,
                itemDetail = itemDetail
            )
            // The counter is a shared reference, so every such retry draws on one budget; for
            // example, starting at 2, two READY_CURRENT_AD failures leave 0, and later failures
            // reload with auto-refresh off.
            retryCount.element--
        } else {
            BannerController.instance.loadAndShowRectangleBanner(
                screen,
                adView, listener, autoRefresh = false,
                itemDetail = itemDetail
            )
        }
        BannerController.instance.track(EmptyAdLoadListener2(), screen)
    }
}
