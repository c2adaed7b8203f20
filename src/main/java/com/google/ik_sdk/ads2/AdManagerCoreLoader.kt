/*
 * Loads one native ad through the Google Mobile Ads AdLoader for a given ad unit, after rejecting
 * a blank unit id or a case where an ad is already ready. Three Ref holders tie the pieces
 * together: one holds the AdResultHandler that reports the outcome, one receives the built loaded
 * ad, and one holds the native callback. The native-ad lambda and CoreBannerAdListener both reach
 * the outcome through these holders. newRequest and nativeCallback are open so subclasses can swap
 * the request type and the result callback.
 */
package com.google.ik_sdk.ads2

import android.content.Context
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.ik_sdk.callback.AdLoadCallback
import com.google.ik_sdk.callback.AdLoadCallback2
import com.google.ik_sdk.loader.AdResultHandler
import com.google.ik_sdk.nativead.NativeAdPresenter
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/** The Ad Manager native loader; ads4.AdRepository is its AdMob form (its own request and callback). */
open class AdManagerCoreLoader(adNetwork: AdNetwork = AdNetwork.AD_MANAGER) : NativeAdPresenter(adNetwork) {

    /**
     * Builds an Ad Manager request; subclasses can override it to send a different AdRequest
     * through the same load path.
     */
    protected open fun newRequest(): AdRequest = AdManagerAdRequest.Builder().build()

    /**
     * The callback gets the loadedAd and handler holders so it can store the built ad and clear
     * the handler once it has reported.
     */
    protected open fun nativeCallback(adHolder: Ref.ObjectRef<Any?>, priority: Int, adUnit: IKAdUnitDto, callbackHolder: Ref.ObjectRef<Any?>, scope: CoroutineScope, scriptName: String): AdLoadCallback2 =
        GetNativeFullScreenContinuation(adHolder, this, priority, adUnit, callbackHolder, scope, scriptName)

    override suspend fun loadCoreAd(scope: CoroutineScope, context: Context, adUnit: IKAdUnitDto, ikScriptName: String, cpiReplacementId: String, adPriority: Int, adSize: IKSdkViewSize, isMaxNativeLoaded: Boolean, callback: AdLoadCallback) {
        logMessage("loadCoreAd pre start")
        // Trimming first means a unit id of only spaces counts as blank and fails with
        // NO_DATA_TO_LOAD_AD.
        val adUnitId = adUnit.adUnitId?.trim()
        if (adUnitId.isNullOrBlank()) {
            callback.onAdError(adNetworkName(), IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            logMessage("loadCoreAd unit empty")
            return
        }

        // This check is skipped when isMaxNativeLoaded is true; a null priority or cache size is
        // passed as 0.
        if (!isMaxNativeLoaded && checkCurrentAd(adUnit.adPriority ?: 0, adUnit.cacheSize ?: 0, 8)) {
            callback.onAdError(adNetworkName(), IKAdError(IKSdkErrorCode.READY_CURRENT_AD))
            logMessage("loadCoreAd an ad ready")
            return
        }

        logMessage("loadCoreAd start")
        val adLoadCallback = Ref.ObjectRef<Any?>()
        adLoadCallback.element = AdResultHandler(adNetworkName(), adUnit, callback)
        val loadedAd = Ref.ObjectRef<Any?>()
        // Cleared once a result has been delivered, so each load reports only once.
        val loadCoreCallback = Ref.ObjectRef<Any?>()
        loadCoreCallback.element = nativeCallback(loadedAd, adPriority, adUnit, adLoadCallback, scope, ikScriptName)
        val builder = AdLoader.Builder(context, adUnitId)
        builder.forNativeAd { unifiedNativeAd ->
            (loadCoreCallback.element as AdLoadCallback2?)?.onAdReady(unifiedNativeAd)
            loadCoreCallback.element = null
        }
        val options = NativeAdOptions.Builder().setMediaAspectRatio(3).build()
        builder.withNativeAdOptions(options)
        // The listener shares loadCoreCallback and loadedAd with the native lambda, so load events
        // it handles go through the same single-use callback.
        val adLoader = builder
            .withAdListener(CoreBannerAdListener(this, loadCoreCallback, loadedAd))
            .build()
        // loadAd only starts the request, so the handler's handle call below runs before any load
        // result arrives.
        adLoader.loadAd(newRequest())
        (adLoadCallback.element as AdResultHandler?)?.handle(this, ikScriptName)
    }
}
