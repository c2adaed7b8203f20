/*
 * Loads native ads from every network under the controller's show lock, falling back to one
 * preloaded backup ad when none load. It then picks the best ad and shows it in the given view.
 * Each early exit reports NOT_VALID_ADS_TO_SHOW to the callback. The finally block releases the
 * lock on every path, including those exits and any exception.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.util.AdsUtils
import ads.widget.tasks.AdObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadAndShowAdFlow(
    callback: AdShowCallback2?,
    scope: CoroutineScope,
    screen: String,
    adView: IKWidgetAdViewCore,
    adLayout: IkmWidgetAdLayout,
    backupStrategy: AdEventListener,
    loader2: NativeAdListenerForwarder
) {
    // The lock is taken before loading, so two calls of this function never load from or pick out
    // of the pool at the same time.
    val lockLoad = NativeFullScreenController.instance.showLock
    lockLoad.lock()
    try {
        val loadedAds = NativeFullScreenController.instance.loadFromAllNetworks()

        // no network returned an ad: try a backup ad
        if (loadedAds.isEmpty()) {
            // The backup preload runs on Dispatchers.IO while the lock stays held. A null result
            // or null adData leaves the list empty and leads to the failure below. An adData of
            // another type throws ClassCastException, which leaves through finally.
            val backupAd: IKSdkBaseLoadedAd? = withContext(Dispatchers.IO) {
                preloadNative()?.adData as IKSdkBaseLoadedAd?
            }
            backupAd?.let {
                loadedAds.add(it)
            }
        }

        if (loadedAds.isEmpty()) {
            callback?.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
            return
        }

        // pick one ad, compared by show priority, then by ad priority
        val bestResponse = loadedAds.minWithOrNull(
            compareBy(
                ShowPriorityExtractor,
                AdPriorityExtractor
            )
        )

        // bestResponse is the smallest by show priority, then ad priority. Given (show, ad) pairs
        // of (1, 5), (1, 2) and (0, 9), the (0, 9) ad wins; without it, (1, 2) would.
        if (bestResponse == null) {
            callback?.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
            return
        }

        // select best response to show
        val adRepository = when (bestResponse.adNetwork) {
            AdNetwork.AD_MOB.value -> NativeFullScreenController.instance.adMobSource
            AdNetwork.AD_MANAGER.value -> NativeFullScreenController.instance.adManagerSource
            else -> {
                callback?.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
                return
            }
        }
        // The ad to show leaves its loader's pool (loadFromAllNetworks only reads it), so it is
        // shown once, as the native manager's preload hands an ad out.
        adRepository.load(bestResponse)

        // The delay runs on the caller's scope, while the show below uses the controller's own
        // scope. It is started before the show so both proceed together.
        val jobSleep = AdsUtils.launchBlock(
            scope = scope,
            block = {
                preloadDelay()
            }
        )

        // notify showing to user
        adRepository.showInAdView(
            NativeFullScreenController.instance.scope,
            screen,
            adView,
            adLayout,
            AdObject(
                bestResponse,
                SDKAdPriorityDto(
                    bestResponse.adNetwork,
                    bestResponse.adPriority,
                    bestResponse.showPriority
                ),
                "native_full"
            ),
            backupStrategy,
            ShowListenerDelegate(loader2),
        )

        // Joining keeps the lock held until preloadDelay has finished, even when the show call
        // returns sooner, so the next call waits for the delay.
        jobSleep.join()
    } finally {
        lockLoad.unlock()
    }
}
