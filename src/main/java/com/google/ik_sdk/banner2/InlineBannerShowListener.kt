/*
 * Handles show results for an inline banner. When an ad is shown, the event is logged, forwarded
 * to the optional delegate, and the adHolder job is then passed to AdHolderReleaser.cancelJob.
 * When a show fails, the job is released first and the placement, widget details, view, error,
 * delegate and event listener go to AdNetworkHub.htm.showBackupOrFail, so the delegate is not told
 * of the failure here. Clicks go straight to the delegate.
 */
package com.google.ik_sdk.banner2

import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.loader.AdHolderReleaser
import com.google.ik_sdk.util.AdLogger
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.google.ik_sdk.banner2.AdEventForwarder as AdEventForwarder2
import kotlinx.coroutines.Job as g1_2

class InlineBannerShowListener(
    private val delegate: AdShowCallback2?,
    private val adHolder: g1_2,
    private val placement: String,
    private val widgetDetailDto: IKSdkProdWidgetDetailDto,
    private val adView: IKWidgetAdViewCore,
    private val eventListener: AdEventForwarder2,
) : AdShowCallback2 {

    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        val logger = AdLogger
        logger.log("BannerInlineController_", ShowAdNetworkShownLogMessage)
        delegate?.onAdShowed(adData)
        AdHolderReleaser.cancelJob(adHolder)
    }

    override fun onAdClick() {
        delegate?.onAdClick()
    }

    override fun onAdShowFail(error: IKAdError) {
        val logger = AdLogger
        logger.log("BannerInlineController_", ShowAdNetworkFailLogMessage(error))
        // Here the job is released before the backup attempt, whereas onAdShowed forwards to the
        // delegate first.
        AdHolderReleaser.cancelJob(adHolder)
        AdNetworkHub.htm.showBackupOrFail(
            placement = placement,
            widgetDetailDto = widgetDetailDto,
            adView = adView,
            error = error,
            delegate = delegate,
            eventListener = eventListener,
        )
    }
}
