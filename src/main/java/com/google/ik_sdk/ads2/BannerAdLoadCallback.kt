/*
 * Passes a banner load outcome on to a result handler. On success, the strategy turns the view
 * into a loaded-ad model, which is stored in the shared svModelRef and given to the handler with
 * the ad size. On failure, the error is forwarded instead. The handler ref is cleared after either
 * outcome, so only the first outcome reaches it.
 */
package com.google.ik_sdk.ads2

import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.ik_sdk.callback.AdLoadCallback2
import com.google.ik_sdk.loader.AdResultHandler
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdSizeDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class BannerAdLoadCallback(
    private val svModelRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
    private val strategy: BannerSizeStrategy,
    private val position: Int,
    private val adUnit: IKAdUnitDto,
    private val callbackRef: Ref.ObjectRef<AdResultHandler?>,
    private val scope: CoroutineScope,
    private val screen: String,
    private val adSize: IKAdSizeDto?
) : AdLoadCallback2 {
    override fun onAdReady(result: Any?) {
        // The result is cast to AdManagerAdView, so any other type throws ClassCastException.
        svModelRef.element = strategy.onAdViewLoaded(position, result as AdManagerAdView, adUnit)
        callbackRef.element?.onAdLoaded(
            loader = strategy,
            scope = scope,
            ad = svModelRef.element,
            placement = screen,
            extra = adSize
        )
        callbackRef.element = null
    }

    override fun onAdFailed(error: IKAdError?) {
        // A null error is replaced with LOAD_ADS_ERROR so the handler always gets an error object.
        callbackRef.element?.onAdLoadFail(strategy, error ?: IKAdError(IKSdkErrorCode.LOAD_ADS_ERROR), screen)
        callbackRef.element = null
    }
}
