/*
 * Passes a MAX view load result back to a pending result handler. On success it wraps the
 * MaxAdView into a loaded-ad object through the adapter and stores it in a shared ref. On failure
 * it forwards an error. Both paths clear the handler ref afterwards, so a handler gets at most one
 * result.
 */
package com.google.ik_sdk.adapters

import com.applovin.mediation.ads.MaxAdView
import com.google.ik_sdk.callback.AdLoadCallback2
import com.google.ik_sdk.loader.AdResultHandler
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class ApplovinLoadCallback(
    private val loadedAdRef: Ref.ObjectRef<Any?>,
    private val loader: MaxWidgetAdapter,
    private val adUnitIndex: Int,
    private val adUnit: IKAdUnitDto,
    private val callbackRef: Ref.ObjectRef<Any?>,
    private val scope: CoroutineScope,
    private val placement: String
) : AdLoadCallback2 {
    override fun onAdReady(adResult: Any?) {
        // A null or non-MaxAdView result makes this cast throw.
        val view = adResult as MaxAdView
        loadedAdRef.element = loader.createLoadedAd(adUnitIndex, view, adUnit)
        
        // The loaded ad stays stored even when no handler is waiting.
        val cb = callbackRef.element as AdResultHandler?
        if (cb != null) {
            cb.onAdLoaded(
                loader = loader,
                scope = scope,
                ad = loadedAdRef.element as IKSdkBaseLoadedAd,
                placement = placement,
                extra = null
            )
        }
        callbackRef.element = null
    }

    override fun onAdFailed(adError: IKAdError?) {
        val cb = callbackRef.element as AdResultHandler?
        if (cb != null) {
            // A null error becomes a generic LOAD_ADS_ERROR.
            cb.onAdLoadFail(loader = loader, error = adError ?: IKAdError(IKSdkErrorCode.LOAD_ADS_ERROR), placement = placement)
        }
        callbackRef.element = null
    }
}
