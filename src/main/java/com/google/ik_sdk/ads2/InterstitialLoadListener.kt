/*
 * Forwards interstitial events from a single load. A load failure goes once to the callback held
 * in the shared reference, which is then cleared. Clicks and impressions go to the loaded ad's
 * listener with the logger's network name, and are dropped while no loaded ad or listener is set.
 */
package com.google.ik_sdk.ads2

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.ik_sdk.callback.AdLoadCallback2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlin.jvm.internal.Ref

class InterstitialLoadListener(
    private val logger : AdManagerCoreLoader,
    private val callbackRef: Ref.ObjectRef<AdLoadCallback2?>,
    private val loadedAdRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>
) : AdListener() {

    override fun onAdClicked() {
        logger.log("loadCoreAd onAdClicked")
        loadedAdRef.element?.listener?.onAdClicked(logger.networkName)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        logger.log("loadCoreAd onAdFailedToLoad, $loadAdError")
        callbackRef.element?.onAdFailed(IKAdError(loadAdError))
        callbackRef.element = null
    }

    override fun onAdImpression() {
        logger.log("loadCoreAd onAdImpression")
        loadedAdRef.element?.listener?.onAdImpression(logger.networkName)
    }

    /**
     * Only logs; the callback is neither called nor cleared here.
     */
    override fun onAdLoaded() {
        logger.log("loadCoreAd onAdLoaded")
    }

    override fun onAdOpened() {

    }

    override fun onAdClosed() {

    }
}
