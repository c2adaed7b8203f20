/*
 * Reports a banner load outcome to the pending AdResultHandler held in a shared Ref. On success
 * the AdView is wrapped with owner.createLoadedAd and stored in the shared loaded-ad holder before
 * the handler is called. On failure a null error becomes LOAD_ADS_ERROR. The handler Ref is
 * cleared after either outcome, so the handler is notified at most once.
 */
package com.google.ik_sdk.ads4

import com.google.android.gms.ads.AdView
import com.google.ik_sdk.loader.AdResultHandler
import com.google.ik_sdk.callback.AdLoadCallback2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdSizeDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * Load callback that wraps the loaded banner view and passes the result to the pending result handler.
 */
internal class BannerLoadCallback(
    private val loadedAdHolder: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
    private val owner: AdSizeProviderBase,
    private val position: Int,
    private val adUnit: IKAdUnitDto,
    private val resultHolder: Ref.ObjectRef<AdResultHandler?>,
    private val scope: CoroutineScope,
    private val placement: String,
    private val adSize: IKAdSizeDto
) : AdLoadCallback2 {

    override fun onAdReady(result: Any?) {
        // The result must be a non-null AdView; null or any other type makes this cast throw
        // ClassCastException.
        val adResult = result as AdView
        // Stored before notifying, so the handler and anything else sharing this holder see the
        // wrapped ad.
        loadedAdHolder.element = owner.createLoadedAd(position, adResult, adUnit)

        resultHolder.element?.onAdLoaded(
            loader = owner,
            scope = scope,
            ad = loadedAdHolder.element,
            placement = placement,
            extra = adSize
        )
        resultHolder.element = null
    }

    override fun onAdFailed(error: IKAdError?) {
        resultHolder.element?.onAdLoadFail(
            loader = owner,
            error = error ?: IKAdError(IKSdkErrorCode.LOAD_ADS_ERROR),
            placement = placement
        )
        // Clearing here mirrors onAdReady, so a second outcome after a failure reaches no handler.
        resultHolder.element = null
    }
}
