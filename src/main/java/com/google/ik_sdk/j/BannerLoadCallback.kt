/*
 * Bridges a banner load to its show. On success the ad is cached in the controller, and the
 * controller's pool show runs right after. On failure the error is logged, reported to the event
 * listener and passed to the show callback. The scope, view, screen and position are kept only for
 * those calls.
 */
package com.google.ik_sdk.j

import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdLoadCallback
import com.google.ik_sdk.callback.AdShowCallback2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A banner unit's load outcome: the loaded banner goes into the controller's pool and is shown at
 * once in the banner view; a failed load is a failed show of that unit.
 */
class BannerLoadCallback(
    private val controller: BannerNetworkController,
    private val scope: CoroutineScope,
    private val eventListener: AdEventListener,
    private val showCallback: AdShowCallback2,
    private val bannerView: IKWidgetAdViewCore,
    private val position: String,
    private val screen: String,
) : AdLoadCallback {
    override fun onAdLoadedData(message: String, data: IKSdkBaseLoadedAd?) {
        // A success without an ad goes down the error path, so the show callback still hears a
        // failure.
        if (data == null) {
            onAdError(message, IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            return
        }
        // cacheAd and showLoadedAd run in one coroutine in that order, so the show runs only after
        // the caching call has returned.
        scope.launch {
            controller.cacheAd(data)
            controller.showLoadedAd(scope, screen, bannerView, eventListener, showCallback)
        }
    }

    override fun onAdError(message: String, error: IKAdError) {
        controller.log("loadAd $screen fail ${error.message}")
        // position is passed where the listener takes the script name.
        eventListener.onNetworkError(controller.adNetworkName(), screen, position, error)
        showCallback.onAdShowFail(error)
    }
}
