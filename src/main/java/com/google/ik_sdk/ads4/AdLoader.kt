/*
 * Bridges AdMob's app-open load callback to the SDK's result handler. The handler and the
 * loaded-ad slot are shared Ref holders, so the code that created them sees the answer in place
 * without a return value.
 */
package com.google.ik_sdk.ads4

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.ik_sdk.loader.AdLoader2
import com.google.ik_sdk.loader.AdResultHandler
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * The app-open load's answer (AdMobAdapter): a loaded ad goes into loadedAdRef and on to the result
 * handler, an error straight to it. The handler is cleared after the first answer.
 */
class AdLoader(
    private val loader: AdLoader2,
    private val handlerRef: Ref.ObjectRef<AdResultHandler?>,
    private val placement: String,
    private val loadedAdRef: Ref.ObjectRef<Any?>,
    private val showPriority: Int,
    private val adUnit: IKAdUnitDto,
    private val scope: CoroutineScope,
) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(ad: AppOpenAd) {
        loader.logMessage("loadCoreAd onAdLoaded")
        val loadedAd = loader.createLoadedAd(showPriority, ad, adUnit)
        // The ad is stored before the handler is told, so anything that reads loadedAdRef from the
        // handler's onAdLoaded already finds it.
        loadedAdRef.element = loadedAd
        handlerRef.element?.onAdLoaded(loader, scope, loadedAd, placement, null)
        // Clearing after the call means that a second answer, whether load or fail, finds null and
        // is dropped by the safe call.
        handlerRef.element = null
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        loader.logMessage("loadCoreAd onAdFailedToLoad, $loadAdError")
        handlerRef.element?.onAdLoadFail(loader, IKAdError(loadAdError), placement)
        handlerRef.element = null
    }
}
