/*
 * Forwards show events to an optional callback and cancels the given job once the show has an
 * outcome, whether it showed or failed. Clicks leave the job running.
 */
package com.google.ik_sdk.j

import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.loader.AdHolderReleaser
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlinx.coroutines.Job

/**
 * A loaded banner's show from one network's controller: the caller hears each event, and the job
 * that waits beside the show ends once it has shown or failed.
 */
class NetworkShowCallback(
    private val adCallback: AdShowCallback2?,
    private val job: Job?,
    private val screen: String,
    private val adDto: IKSdkProdWidgetDetailDto,
    private val bannerView: IKWidgetAdViewCore,
    private val eventListener: AdEventListener,
) : AdShowCallback2 {
    override fun onAdClick() {
        adCallback?.onAdClick()
    }

    /**
     * The caller hears the failure before the job is cancelled.
     */
    override fun onAdShowFail(error: IKAdError) {
        adCallback?.onAdShowFail(error)
        AdHolderReleaser.cancelJob(job)
    }

    override fun onAdShowed(adInterstitial: IKSdkBaseLoadedAd) {
        // Same order as the failure: the caller hears of the show first, then the job is
        // cancelled.
        adCallback?.onAdShowed(adInterstitial)
        AdHolderReleaser.cancelJob(job)
    }
}
