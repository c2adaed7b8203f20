/*
 * Unlike the app-open and rewarded callbacks, this one holds the AdResultHandler directly rather
 * than through a Ref, so nothing clears it and every answer AdMob gives reaches the handler.
 */
package com.google.ik_sdk.ads4

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.ik_sdk.loader.AdLoader2
import com.google.ik_sdk.loader.AdResultHandler
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlinx.coroutines.CoroutineScope

/**
 * The interstitial load's answer: a loaded ad goes into the pool's wrapper and on to the result
 * handler, an error straight to it.
 */
class GetFirstAdContinuation(
    private val loader: AdLoader2,
    private val resultHandler: AdResultHandler,
    private val placement: String,
    private val showPriority: Int,
    private val adUnit: IKAdUnitDto,
    private val scope: CoroutineScope,
) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) {
        loader.logMessage("loadCoreAd onAdLoaded")
        // createLoadedAd wraps the AdMob ad with its priority and unit; placement carries the
        // keySdk the loader passed in, and the last argument is null.
        resultHandler.onAdLoaded(loader, scope, loader.createLoadedAd(showPriority, ad, adUnit), placement, null)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        loader.logMessage("loadCoreAd onAdFailedToLoad, $loadAdError")
        // The AdMob LoadAdError is converted into the SDK's IKAdError.
        resultHandler.onAdLoadFail(loader, IKAdError(loadAdError), placement)
    }
}
