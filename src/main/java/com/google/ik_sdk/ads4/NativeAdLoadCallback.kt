/*
 * Hands a native-ad load result back to a waiting handler through shared Ref holders. On success,
 * the raw NativeAd is wrapped by showManager.createLoadedAd and stored in resultHolder, and then
 * the handler in callbackHolder is told. Clearing callbackHolder after either outcome means the
 * handler is called at most once, because later callbacks find it null.
 */
package com.google.ik_sdk.ads4

import com.google.android.gms.ads.nativead.NativeAd
import com.google.ik_sdk.callback.AdLoadCallback2
import com.google.ik_sdk.loader.AdLoader2
import com.google.ik_sdk.loader.AdResultHandler
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class NativeAdLoadCallback(
    private val resultHolder: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
    private val showManager: AdLoader2,
    private val position: Int,
    private val adUnitDto: IKAdUnitDto,
    private val callbackHolder: Ref.ObjectRef<AdResultHandler?>,
    private val scope: CoroutineScope,
    private val tag: String
) : AdLoadCallback2 {
    override fun onAdReady(data: Any?) {
        // The cast is unchecked, so it throws if data is null or is not a NativeAd, and then no
        // handler is called.
        resultHolder.element = showManager.createLoadedAd(position, data as NativeAd, adUnitDto)
        callbackHolder.element?.onAdLoaded(
            showManager,
            scope,
            resultHolder.element,
            tag,
            null
        )
        callbackHolder.element = null
    }

    override fun onAdFailed(error: IKAdError?) {
        // A null error becomes a generic LOAD_ADS_ERROR, so the handler always receives a non-null
        // error.
        callbackHolder.element?.onAdLoadFail(showManager, error ?: IKAdError(IKSdkErrorCode.LOAD_ADS_ERROR), tag)
        callbackHolder.element = null
    }
}
