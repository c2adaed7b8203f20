package com.google.ik_sdk.nativead

import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.util.AdLogger
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import kotlinx.coroutines.Job

/**
 * Show listener for a loaded native ad: releases the ad holder tied to the load job on both
 * outcomes.
 */
internal class NativeAdShowListener(
    private val delegate: ShowListenerWrapper?,
    private val loadJob: Job?,
    private val placementId: String?,
    private val widgetDetail: IKSdkProdWidgetDetailDto?,
    private val adView: IKWidgetAdViewCore?,
    private val adLayout: IkmWidgetAdLayout?,
    private val showCallback: NativeAdEventListener?
) : AdShowCallback2 {
    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        AdLogger.log("IKNativeController_", ShowNetworkResultLog)
        delegate?.onAdShowed(adData)
        // Released only after the delegate is told, so the holder outlives the success callback.
        AdNetworkRouter.releaseAdHolder(loadJob)
    }

    override fun onAdShowFail(error: IKAdError) {
        AdLogger.log("IKNativeController_", ShowAdNetworkFailLog(error))
        // Released before failure handling, so the holder is already free when the fallback path
        // runs.
        AdNetworkRouter.releaseAdHolder(loadJob)
        AdNetworkRouter.handleShowFailure(
            placementId = placementId,
            widgetDetail = widgetDetail,
            adView = adView,
            adLayout = adLayout,
            error = error,
            listener = delegate,
            showCallback = showCallback
        )
    }

    override fun onAdClick() {
        delegate?.onAdClick()
    }
}
