package com.google.ik_sdk.adapters

import android.app.Activity
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.ik_sdk.callback.AdEventListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import kotlin.jvm.internal.Ref

suspend fun showInterstitialCoroutine(
    manager: InterstitialAdController,
    callback: AdEventListener,
    placement: String,
    showType: String,
    activity: Activity
) {
    // When no ad comes back, or the loaded object is not a MaxInterstitialAd, the caller gets
    // NOT_VALID_ADS_TO_SHOW and nothing is shown.
    val ad = manager.loadAd(8)

    val adMax = ad?.loadedAd as MaxInterstitialAd?

    if (ad == null || adMax == null) {
        manager.log("not valid Ad")
        callback.onAdError(
            adUnitId = manager.adUnitId,
            placement = placement,
            adType = showType,
            error = IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
        )
        return
    }

    (ad.loadedAd as MaxInterstitialAd?)?.setRevenueListener(manager.createRevenueListener(placement))

    // The ObjectRef holders let the ad listener and the MAX listener share the same dismiss and
    // failure handlers.
    val onDismissCallback = Ref.ObjectRef<DestroyAdAction>()
    onDismissCallback.element = DestroyAdAction(manager, callback, placement, ad)
    val onFailCallback = Ref.ObjectRef<InterstitialShowFailureHandler>()
    onFailCallback.element = InterstitialShowFailureHandler(manager, callback, placement, ad)

    ad.listener = CallbackAdListener(
        listener = onDismissCallback,
        listener2 = onFailCallback
    )

    manager.log("showAd start show")

    (ad.loadedAd as MaxInterstitialAd?)?.setListener(
        CompletedChallengesFragment(
            manager,
            callback,
            placement,
            ad,
            onDismissCallback,
            onFailCallback
        )
    )
    // The controller's current listener is set before showAd so it is already in place when
    // display callbacks arrive.
    manager.setCurrentListener(ad.listener)
    (ad.loadedAd as MaxInterstitialAd?)?.showAd(activity)
}
