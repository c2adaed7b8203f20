/*
 * Wraps a widget native ad show. A READY_CURRENT_AD failure retries the router show while a shared
 * counter lasts, and any other failure launches a per-network show on the router scope. Success
 * forwards the event and calls release for the screen with a silent listener, and every failure
 * path calls release too. The counter is a shared Ref.IntRef, so decrements persist across all
 * holders.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers

internal class WidgetShowRetryListener(
    private val forwarder: ShowListenerWrapper,
    private val screen: String,
    private val canRetry: Boolean,
    private val retryCounter: Ref.IntRef,
    private val adView: IKWidgetAdViewCore,
    private val adLayout: IkmWidgetAdLayout,
    private val itemDetail: IKSdkProdWidgetDetailDto,
    private val isPreload: Boolean,
) : AdShowCallback2 {
    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        forwarder.onAdShowed(adData)
        AdNetworkRouter.release(SilentLoadCallback(), screen)
    }

    override fun onAdShowFail(error: IKAdError) {
        // For example, with canRetry true, a counter of 2 and a READY_CURRENT_AD error, the show
        // is retried and the counter drops to 1. At 0, or for any other code, the fallback runs.
        if (canRetry && retryCounter.element > 0 && error.code == IKSdkErrorCode.READY_CURRENT_AD.code) {
            AdNetworkRouter.showNative(
                screen,
                adView,
                adLayout,
                itemDetail,
                forwarder,
                isPreload,
            )
            // Decremented only after showNative returns, so a callback fired synchronously inside
            // it still sees the old count.
            retryCounter.element -= 1
        } else {
            WidgetLoadOptions().isPreloadRequestMode = isPreload
            val eventCallback = AdEventForwarder2(forwarder)
            val showCallback = ShowListenerWrapper(forwarder)
            AdsUtils.launchOn(
                AdNetworkRouter.scope,
                Dispatchers.IO,
                ShowAdsByNetworkCoroutine(
                    itemDetail,
                    eventCallback,
                    showCallback,
                    forwarder,
                    adView,
                    adLayout,
                    screen,
                    false,
                    false,
                    isPreload,
                ),
            )
        }
        // Runs after either branch, so release is called for the screen whether a retry or the
        // network fallback was started.
        AdNetworkRouter.release(SilentLoadListener(), screen)
    }

    override fun onAdClick() {
        forwarder.onAdClick()
    }
}
