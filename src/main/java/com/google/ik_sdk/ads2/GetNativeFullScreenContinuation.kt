/*
 * Receives the outcome of a native ad load and forwards it to the AdResultHandler held in
 * callbackHolder. A success builds the loaded ad and stores it in the shared adHolder. A failure
 * with no error becomes NO_DATA_TO_LOAD_AD. Both paths clear callbackHolder, so later calls find
 * no handler and report nothing.
 */
package com.google.ik_sdk.ads2

import com.google.android.gms.ads.nativead.NativeAd
import com.google.ik_sdk.callback.AdLoadCallback2
import com.google.ik_sdk.loader.AdLoader2
import com.google.ik_sdk.loader.AdResultHandler
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class GetNativeFullScreenContinuation(
    private val adHolder: Ref.ObjectRef<Any?>,
    private val loader: AdLoader2,
    private val priority: Int,
    private val adUnit: IKAdUnitDto,
    private val callbackHolder: Ref.ObjectRef<Any?>,
    private val scope: CoroutineScope,
    private val scriptName: String
) : AdLoadCallback2 {
    override fun onAdReady(adObject: Any?) {
        // Throws if the result is not a NativeAd.
        val nativeAd = adObject as NativeAd
        // The ad goes into the shared holder before forwarding, so anything reading adHolder sees
        // the same instance the handler got.
        adHolder.element = loader.createLoadedAd(priority, nativeAd, adUnit)
        (callbackHolder.element as AdResultHandler?)?.onAdLoaded(loader, scope, adHolder.element as IKSdkBaseLoadedAd?, scriptName, null)
        callbackHolder.element = null
    }

    override fun onAdFailed(error: IKAdError?) {
        (callbackHolder.element as AdResultHandler?)?.onAdLoadFail(loader, error ?: IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD), scriptName)
        callbackHolder.element = null
    }
}
