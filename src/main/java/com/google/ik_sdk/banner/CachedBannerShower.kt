/*
 * Shows a cached banner through the host, or reports a show failure. The suspend function show
 * fetches the host's cached entry for the argument 8. Only an entry holding a BannerView is passed
 * to showLoadedAd, along with every constructor value. Otherwise failListener receives
 * NOT_VALID_ADS_TO_SHOW.
 */
package com.google.ik_sdk.banner

import com.fyber.fairbid.ads.banner.BannerView
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdShowCallback2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

internal class CachedBannerShower(
    private val controller: BannerCacheHost,
    private val adListener: AdEventListener,
    private val adUnitId: String,
    private val placement: String,
    private val widgetView: IKWidgetAdViewCore,
    private val failListener: AdShowCallback2
) {

    suspend fun show() {
        val cached = controller.getCachedAd(8)

        // A missing entry or a null loadedAd both give null here, which leads to the failure
        // branch.
        val banner = (cached?.loadedAd as BannerView?)

        if (banner != null) {
            controller.log("showAd cache1")
            controller.showLoadedAd(
                cached, adListener, adUnitId, placement, widgetView,
                failListener
            )
        } else {
            failListener.onAdShowFail(
                IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
            )
        }
    }
}
