/*
 * Turns the in-house network's load callbacks into AdResultHandler calls. Both onAdLoaded
 * overloads go through one private path, which wraps the ad with the loader's createLoadedAd using
 * the request's priority and unit. A failure becomes an IKAdError carrying the network's own code
 * and message. The controllers pass their keySdk as placement, so every result is filed under that
 * key.
 */
package com.google.ik_sdk.adloader

import com.google.ik_sdk.loader.AdLoader2
import com.google.ik_sdk.loader.AdResultHandler
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdInterstitialLoadCallback
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdOpenLoadCallback
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.interstital.DortaLorInterstitialAd
import com.dortalor.android.sdk.ads.model.open.DortaLorOpenAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlinx.coroutines.CoroutineScope

/** The open-ad load's listener (OpenAdLoader) is the same as the interstitial's. */
typealias AdLoadListener2 = AdLoadListener

/**
 * An in-house load's answer (InterstitialController, NativeAdController): a loaded interstitial or
 * open ad goes into the pool's wrapper and on to the result handler, an error straight to it.
 */
class AdLoadListener(
    private val loader: AdLoader2,
    private val resultHandler: AdResultHandler,
    private val placement: String,
    private val showPriority: Int,
    private val adUnit: IKAdUnitDto,
    private val scope: CoroutineScope,
) : DortaLorAdInterstitialLoadCallback, DortaLorAdOpenLoadCallback {
    override fun onAdLoaded(ad: DortaLorInterstitialAd) = loaded(ad)

    override fun onAdLoaded(ad: DortaLorOpenAd) = loaded(ad)

    /**
     * Typed as Any so the interstitial and the open ad share this path; the last argument to
     * onAdLoaded is always null here.
     */
    private fun loaded(ad: Any) {
        loader.logMessage("loadCoreAd onAdLoaded")
        resultHandler.onAdLoaded(loader, scope, loader.createLoadedAd(showPriority, ad, adUnit), placement, null)
    }

    override fun onAdFailedToLoad(error: DortaLorAdError) {
        loader.logMessage("loadCoreAd onAdFailedToLoad, $error")
        // The network's code and message are passed through unchanged rather than mapped to an
        // IKSdkErrorCode.
        resultHandler.onAdLoadFail(loader, IKAdError(error.code, error.message), placement)
    }
}
