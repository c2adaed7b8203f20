/*
 * Handles the show outcome of a banner from a network. Success goes to the optional caller
 * callback. Failure logs the error and hands the same screen, widget detail, view, delegate and
 * event forwarder to BannerController.showBackupOrFail. Both paths pass the coroutine Job held as
 * controller to AdHolderReleaser.cancelJob.
 */
package com.google.ik_sdk.banner2

import com.google.ik_sdk.banner2.AdEventForwarder
import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.util.AdLogger
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.google.ik_sdk.j.BannerController
import com.google.ik_sdk.loader.AdHolderReleaser
import kotlinx.coroutines.Job as g1_2

internal class BannerAdCallback(
    private val delegate: AdShowCallback2?,
    private val controller: g1_2,
    private val screenName: String,
    private val widgetDetail: IKSdkProdWidgetDetailDto,
    private val adView: IKWidgetAdViewCore,
    eventListener: AdEventForwarder
): AdShowCallback2 {
    private val eventListener: AdEventForwarder = eventListener

    override fun onAdClick() {
        delegate?.onAdClick()
    }

    override fun onAdShowFail(error: IKAdError) {
        AdLogger.log("BannerController", ShowAdNetworkFailLogMessage(error))
        // On failure the Job is released before the backup attempt is handed off. The delegate is
        // not told of the failure here; it is passed on to BannerController instead.
        AdHolderReleaser.cancelJob(controller)
        BannerController.showBackupOrFail(screenName, widgetDetail, adView, error, delegate, eventListener)
    }

    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        AdLogger.log("BannerController", NetworkShowedLog)
        delegate?.onAdShowed(adData)

        // Unlike the failure path, the delegate hears of success first and the Job is released
        // afterwards.
        AdHolderReleaser.cancelJob(controller)
    }
}
