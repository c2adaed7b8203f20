/*
 * Takes a loaded ad from the BannerSizeStrategy and shows it as an ad-manager banner through
 * showAdWithAdObject. If nothing usable is cached, it reports NOT_VALID_ADS_TO_SHOW to the show
 * listener. The view may be null and is passed on as is. invoke suspends and must be called from a
 * coroutine.
 */
package com.google.ik_sdk.ads2

import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdShowCallback2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

internal class ShowAdManagerCacheSuspend(
    private val helper: BannerSizeStrategy,
    private val callback: AdEventListener,
    private val adUnitId: String,
    private val adPlacement: String,
    private val view: IKWidgetAdViewCore?,
    private val listener: AdShowCallback2
) {

    suspend operator fun invoke() {
        val cached = helper.takeLoadedAd(8)
        // Both a missing entry and a null loadedAd yield null here and fall to the failure branch.
        // A loadedAd of some other type throws on this cast.
        val ad = cached?.loadedAd as AdManagerAdView?
        if (ad != null) {
            helper.logMessage("showAd cache1")
            // The !! below always holds, since ad was read from cached.
            helper.showAdWithAdObject(
                ad = cached!!,
                callback = callback,
                adUnitId = adUnitId,
                adPlacement = adPlacement,
                view = view,
                listener = listener
            )
            return
        } else {
            listener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
        }
    }
}
