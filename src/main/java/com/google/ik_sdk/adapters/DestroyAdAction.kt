/*
 * Builds the closure run when a shown MAX interstitial is hidden: it resets loading, reports the
 * show with a "show__" plus priority tag, then tears down the native ad and drops both the
 * controller's default listener and the loaded-ad reference.
 */
package com.google.ik_sdk.adapters

import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.ik_sdk.callback.AdEventListener
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

fun InterstitialAdController.DestroyAdAction(
    callback: AdEventListener,
    adUnitId: String,
    loadedAd: IKSdkBaseLoadedAd
): () -> Unit = {
    setLoading(false)
    logMessage("onAdHidden")
    callback.onNetworkShow(logTag, adUnitId, "show__${loadedAd.adPriority}", loadedAd.uuid)
    (loadedAd.loadedAd as MaxInterstitialAd?)?.destroy()
    (loadedAd.loadedAd as MaxInterstitialAd?)?.setListener(null)
    (loadedAd.loadedAd as MaxInterstitialAd?)?.setRevenueListener(null)
    defaultListener = null
    loadedAd.loadedAd = null
}
