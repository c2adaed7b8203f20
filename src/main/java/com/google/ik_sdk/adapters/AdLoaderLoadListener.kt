/*
 * Passes one native-ad load result to the handler held in callbackRef. The caller shares both Ref
 * holders with this listener. Each callback clears callbackRef after notifying it, so only the
 * first ready or failed event reaches the handler.
 */
package com.google.ik_sdk.adapters

import com.google.ik_sdk.callback.AdLoadCallback2
import com.google.ik_sdk.loader.AdResultHandler
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class AdLoaderLoadListener(
    private val adRef:      Ref.ObjectRef<Any?>,
    private val loader:    ApplovinNativeAdNetwork,
    private val position:   Int,
    private val adUnit:     IKAdUnitDto,
    private val callbackRef: Ref.ObjectRef<AdResultHandler?>,
    private val scope:      CoroutineScope,
    private val placement:  String
) : AdLoadCallback2 {

    override fun onAdReady(result: Any?) {
        // adRef is written before callbackRef is checked, so a later ready event still replaces
        // the stored ad but notifies no one.
        adRef.element = loader.createLoadedAd(
            position,
            result as NativeMaxAdHolder,
            adUnit
        )
        callbackRef.element?.onAdLoaded( loader,scope,adRef.element as IKSdkBaseLoadedAd,placement, null)
        callbackRef.element = null
    }

    override fun onAdFailed(error: IKAdError?) {
        // A null error is reported as NO_DATA_TO_LOAD_AD, so the handler always receives an error
        // object.
        callbackRef.element?.onAdLoadFail(loader, error ?: IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD), placement)
        callbackRef.element = null
    }
}
