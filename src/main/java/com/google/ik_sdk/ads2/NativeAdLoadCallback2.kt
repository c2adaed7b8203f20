/*
 * Passes a native ad load outcome on to a result handler. On success, the strategy turns the
 * NativeAd into a loaded-ad model, which is stored in svModelRef and given to handleResult with no
 * ad size. On failure, the error goes to handleError. The handler ref is nulled after either path,
 * so only the first outcome is delivered.
 */
package com.google.ik_sdk.ads2

import com.google.android.gms.ads.nativead.NativeAd
import com.google.ik_sdk.callback.AdLoadCallback2
import com.google.ik_sdk.loader.AdResultHandler
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class NativeAdLoadCallback2(
    private val svModelRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
    private val strategy: AdLoaderState,
    private val position: Int,
    private val adUnit: IKAdUnitDto,
    private val callbackRef: Ref.ObjectRef<AdResultHandler?>,
    private val scope: CoroutineScope,
    private val screen: String
) : AdLoadCallback2<NativeAd> {
    override fun onAdReady(result: NativeAd) {
        // The model is stored before the handler is called, so the handler and anything reading
        // svModelRef see the same object.
        svModelRef.element = strategy.onNativeAdLoaded(position, result, adUnit)
        callbackRef.element?.handleResult(
            strategy = strategy,
            scope = scope,
            ad = svModelRef.element,
            screen = screen,
            adSize = null
        )
        callbackRef.element = null
    }

    override fun onAdFailed(error: IKAdError) {
        // Unlike the banner callback, the error is non-null here and is passed through unchanged.
        callbackRef.element?.handleError(strategy, error, screen)
        callbackRef.element = null
    }
}
