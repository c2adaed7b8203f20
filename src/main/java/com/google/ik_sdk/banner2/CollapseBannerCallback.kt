/*
 * Handles the show outcome of a collapsible banner. A click or a successful show goes straight to
 * the optional callback. A failed show is not reported to it at this point: it is logged twice and
 * retried through InlineAdLoader.showBackupAd with the same key, widget detail and view.
 */
package com.google.ik_sdk.banner2

import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.util.AdLogger
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

/**
 * Forwards show events to [callback]; a failed show is handed to the backup flow of
 * [InlineAdLoader].
 */
internal class CollapseBannerCallback(
    private val callback: AdShowCallback2?,
    private val adKey: String,
    private val widgetDto: IKSdkProdWidgetDetailDto,
    private val adViewCore: IKWidgetAdViewCore,
    private val loadParams: AdEventListener,
) : AdShowCallback2 {
    override fun onAdClick() {
        callback?.onAdClick()
    }

    override fun onAdShowFail(error: IKAdError) {
        AdLogger.log("IKBannerCollapseC", ShowCollapseFailLogMessage(error))
        AdLogger.log("IKBannerCollapseC", LoadAndShowBackupMessage)
        // A new CollapseAdCallbackWrapper is built for each failure, so the backup's own outcome
        // reaches the caller and is logged under the same tag. With a null callback, the wrapper
        // still logs. The original error and the listener given at construction are passed along
        // unchanged.
        InlineAdLoader.showBackupAd(
            adKey,
            widgetDto,
            adViewCore,
            error,
            CollapseAdCallbackWrapper(callback),
            loadParams,
        )
    }

    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        // Here the log is written before the callback runs, whereas the wrapper logs after
        // forwarding.
        AdLogger.log("IKBannerCollapseC", CollapseShowedLogAlt)
        callback?.onAdShowed(adData)
    }
}
