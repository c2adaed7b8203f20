/*
 * Handles show events for one placement's native widget. Both a successful show and a failure log
 * the event and cancel the pending load job. A success is also passed to the wrapped delegate. A
 * failure is instead handed to AdNetworkRouter.handleNoValidAds on the router's scope, together
 * with the widget details, the views, the event listener and the delegate. Clicks go straight to
 * the delegate.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.loader.AdHolderReleaser
import com.google.ik_sdk.util.AdsUtils
import com.google.ik_sdk.util.AdLogger
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import kotlinx.coroutines.Job

internal class NativeAdShowListener(
    private val delegate: ShowListenerWrapper,
    private val loadJob: Job?,
    private val placementId: String,
    private val widgetDetail: IKSdkProdWidgetDetailDto,
    private val adView: IKWidgetAdViewCore,
    private val adLayout: IkmWidgetAdLayout,
    private val showCallback: AdEventListener
) : AdShowCallback2 {
    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        AdLogger.log("IKNativeController_", OngoingChallengesFragment)
        delegate.onAdShowed(adData)
        AdHolderReleaser.cancelJob(loadJob)
    }

    override fun onAdShowFail(error: IKAdError) {
        AdLogger.log("IKNativeController_", ShowAdNetworkFailLog(error))
        // The load job is cancelled here just as on success, so it stops whether or not the show
        // worked.
        AdHolderReleaser.cancelJob(loadJob)
        // The screen's adapters are loaded and shown in turn; with none, the delegate hears this error.
        AdsUtils.launchBlock(AdNetworkRouter.scope) {
            AdNetworkRouter.handleNoValidAds(error, widgetDetail, showCallback, delegate, adView, adLayout, placementId)
        }
    }

    override fun onAdClick() {
        delegate.onAdClick()
    }
}
