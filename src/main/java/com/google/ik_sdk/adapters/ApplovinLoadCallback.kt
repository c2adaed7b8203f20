package com.google.ik_sdk.adapters

import com.applovin.mediation.ads.MaxAdView
import com.google.ik_sdk.callback.AdLoadCallback2
import com.google.ik_sdk.loader.AdResultHandler
import com.dortalor.android.sdk.data.dto.pub.IKAdError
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
    override fun onAdReady(adResult: Any) {
        val view = adResult as MaxAdView
        loadedAdRef.element = loader.createLoadedAd(adUnitIndex, view, adUnit)
        
        val cb = callbackRef.element as AdResultHandler?
        if (cb != null) {
            cb.onAdResult(
                adAdapter = loader,
                scope = scope,
                adObject = loadedAdRef.element as IKSdkBaseLoadedAd,
                adType = placement,
                errorObject = null
            )
        }
        callbackRef.element = null
    }

    override fun onAdFailed(adError: IKAdError) {
        val cb = callbackRef.element as AdResultHandler?
        if (cb != null) {
            cb.onAdError(adAdapter = loader, adError = adError, adType = placement)
        }
        callbackRef.element = null
    }
}
