/*
 * Shows the ready ad returned by getReadyAd(4) and reports NOT_VALID_ADS_TO_SHOW when there is
 * none. Before calling show, it attaches the adapter's paid-event listener and a
 * GetListContinuation full-screen callback.
 */
package com.google.ik_sdk.ads4

import android.app.Activity
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.ik_sdk.callback.AdEventListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

class AppOpenShower(
    private val adMob: AdMobAdapter,
    private val listener: AdEventListener,
    private val screen: String,
    private val activity: Activity
) {
    suspend fun show() {
        val ad = adMob.getReadyAd(4)
        // Also catches a held entry whose loadedAd is null or fails the AppOpenAd cast.
        if (ad == null || (ad.loadedAd as AppOpenAd?) == null) {
            listener.onNetworkError(adMob.adNetworkName(), screen, "show_", IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
            adMob.logMessage("not valid Ad")
            return
        }
        
        (ad.loadedAd as AppOpenAd?)?.onPaidEventListener = adMob.createPaidEventListener(ad.loadedAd as AppOpenAd?, screen)
        adMob.logMessage("showAd start show")
        (ad.loadedAd as AppOpenAd?)?.fullScreenContentCallback = GetListContinuation(adMob, listener, screen, ad)
        (ad.loadedAd as AppOpenAd?)?.show(activity)
    }
}
