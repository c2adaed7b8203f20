/*
 * Shows the banner returned by owner.awaitAd(8). If its loadedAd is an AdView, owner.showCached
 * does the display with the widget and both callbacks. Otherwise showCallbackHolder receives
 * NOT_VALID_ADS_TO_SHOW.
 */
package com.google.ik_sdk.ads4

import com.google.android.gms.ads.AdView
import com.google.ik_sdk.ui.compose.AdEventListener
import com.google.ik_sdk.ui.compose.AdShowCallback2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

/**
 * Waits for a cached banner and shows it in the widget, or reports a show failure.
 */
@Suppress("CAST_NEVER_SUCCEEDS")
internal class ShowCachedBannerCoroutine(
    private val owner: AdSizeProviderBase,
    private val showCallback: AdEventListener,
    private val placement: String,
    private val adType: String,
    private val widget: IKWidgetAdViewCore,
    private val showCallbackHolder: AdShowCallback2
) {

    public suspend fun show() {
        val res = owner.awaitAd(8)
        // A null result or a null loadedAd gives null here; a non-null loadedAd of another type
        // makes the cast throw.
        val adView = res?.loadedAd as AdView?

        if (adView != null) {
            owner.log("showAd cache1")
            owner.showCached(
                ikAd = res,
                showCallback = showCallback,
                placement = placement,
                adType = adType,
                widget = widget,
                showCallbackHolder = showCallbackHolder
            )
        } else {
            // On this path only showCallbackHolder hears about the failure; showCallback is not
            // called.
            showCallbackHolder.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
        }
    }
}
