package com.google.ik_sdk.adapters

import android.app.Activity
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.ik_sdk.callback.AdEventListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlinx.coroutines.CoroutineScope
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

suspend fun showInterstitialCoroutine(
    manager: InterstitialAdController,
    callback: AdEventListener,
    placement: String,
    showType: String,
    activity: Activity,
    scope: CoroutineScope
) {
    // When no ad comes back, or the loaded object is not a MaxInterstitialAd, the caller gets
    // NOT_VALID_ADS_TO_SHOW and nothing is shown.
    // The best ad loaded within the last 8 hours, taken out of the pool (the others stay).
    val ad = manager.takeLoadedAd(8)

    val adMax = ad?.loadedAd as MaxInterstitialAd?

    if (ad == null || adMax == null) {
        manager.logMessage("not valid Ad")
        callback.onNetworkError(manager.adNetworkName(), placement, showType, IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
        return
    }

    (ad.loadedAd as MaxInterstitialAd?)?.setRevenueListener(manager.createRevenueListener(placement))

    // The ObjectRef holders let the ad listener and the MAX listener share the same dismiss and
    // failure handlers.
    val onDismissCallback = Ref.ObjectRef<(() -> Unit)?>()
    onDismissCallback.element = manager.DestroyAdAction(callback, placement, ad)
    val onFailCallback = Ref.ObjectRef<((IKAdError) -> Unit)?>()
    onFailCallback.element = InterstitialShowFailureHandler(manager, callback, placement, ad)

    ad.listener = CallbackAdListener(
        showCallback = onDismissCallback,
        errorCallbackRef = onFailCallback
    )

    manager.logMessage("showAd start show")

    // The MAX listener of the load hears the show's events and hands them to ad.listener.
    (ad.loadedAd as MaxInterstitialAd?)?.setListener(
        InterstitialAdListener(
            manager, Ref.ObjectRef<IKSdkBaseLoadedAd?>().apply { element = ad }, ad.showPriority, adMax,
            IKAdUnitDto(adUnitId = ad.unitId), Ref.ObjectRef(), scope, placement,
            Ref.ObjectRef<WeakReference<*>>().apply { element = WeakReference<Any?>(null) }
        )
    )
    // The controller's current listener is set before showAd so it is already in place when
    // display callbacks arrive.
    manager.defaultListener = ad.listener
    (ad.loadedAd as MaxInterstitialAd?)?.showAd(activity)
}
