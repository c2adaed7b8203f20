/*
 * Presents a cached banner through BannerAdPresenter, or tells the listener the show failed when
 * none is cached; run passes its stored values unchanged to showAd.
 */
package com.google.ik_sdk.banner

import com.fyber.fairbid.ads.banner.BannerView
import com.google.ik_sdk.ui.compose.AdEventListener
import com.google.ik_sdk.callback.AdShowCallback2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

/** Executes cached banner content presentation for ShowCachedBannerTask1. */
class ShowCachedBannerTask1(
  private val owner: BannerAdPresenter,
  private val request: AdEventListener,
  private val placement: String,
  private val source: String,
  private val adView: IKWidgetAdViewCore,
  private val listener: AdShowCallback2,
) {
  /** Runs the delegated cached presentation step. */
  suspend fun run() {
        val data = owner.getCachedAd(8)
        // Null if the cache lookup or its loadedAd is null; a non-null loadedAd that is not a
        // BannerView makes this cast throw.
        val cache = data?.loadedAd as BannerView?
        if (cache != null) {
            owner.showLog("showAd cache1")
            owner.showAd(data, request, placement, source, adView, listener)
        } else {
            listener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
        }
    }
}
