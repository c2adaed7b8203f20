package com.google.ik_sdk.banner2

import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.util.AdLogger
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

/**
 * Forwards show events to [delegate]; a failed show is handed to the backup flow of
 * [BannerCollapseController].
 */
internal class CollapseBannerCallback(
    private val delegate: AdShowCallback2?,
    private val screenName: String,
    private val widgetDetail: IKSdkProdWidgetDetailDto,
    private val adView: IKWidgetAdViewCore,
    private val eventListener: AdEventLogger,
) : AdShowCallback2 {
    /**
     * Clicks are passed through with no logging.
     */
    override fun onAdClick() {
        delegate?.onAdClick()
    }

    /**
     * On failure the delegate is not called directly; the backup flow reports to it through
     * CollapseAdCallbackWrapper, which also logs.
     */
    override fun onAdShowFail(error: IKAdError) {
        AdLogger.log("IKBannerCollapseC", CollapseShowFailLog(error))
        AdLogger.log("IKBannerCollapseC", CollapseBackupLog)
        BannerCollapseController.showBackupAd(
            screenName,
            widgetDetail,
            adView,
            error,
            CollapseAdCallbackWrapper(delegate),
            eventListener,
        )
    }

    /**
     * A successful show is logged before the delegate is notified.
     */
    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        AdLogger.log("IKBannerCollapseC", CollapseShowedLogAlt)
        delegate?.onAdShowed(adData)
    }
}
