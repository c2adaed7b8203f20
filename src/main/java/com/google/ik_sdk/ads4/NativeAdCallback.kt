/*
 * Turns a native ad load result into a loaded-ad object and hands it, or the failure, to the
 * AdResultHandler held in a shared Ref. The handler is cleared after either outcome, so it is
 * notified at most once.
 */
package com.google.ik_sdk.ads4

import com.google.android.gms.ads.nativead.NativeAd
import com.google.ik_sdk.callback.AdLoadCallback2
import com.google.ik_sdk.loader.AdResultHandler
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class NativeAdCallback(
    private val adHolder: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
    private val factory: AdRepository,
    private val adPriority: Int,
    private val adUnit: IKAdUnitDto,
    private val callbackHolder: Ref.ObjectRef<AdResultHandler?>,
    private val scope: CoroutineScope,
    private val placement: String
): AdLoadCallback2 {

    override fun onAdReady(result: Any?) {
        // The unchecked cast throws ClassCastException for any result that is not a NativeAd.
        adHolder.element = factory.createLoadedAd(adPriority, result as NativeAd, adUnit)
        callbackHolder.element?.onAdLoaded(factory, scope, adHolder.element, placement, null)
        callbackHolder.element = null
    }

    override fun onAdFailed(error: IKAdError?) {
        // A null error is replaced with NO_DATA_TO_LOAD_AD, so the handler always receives an
        // error.
        callbackHolder.element?.onAdLoadFail(factory, error ?: IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD), placement)
        callbackHolder.element = null
    }
}
