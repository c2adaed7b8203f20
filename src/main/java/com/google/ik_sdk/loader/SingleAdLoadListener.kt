/*
 * Relays one ad network's load result to an optional AdNetworkCallback, logging each event through
 * the loader and caching any loaded ad on the given scope.
 */
package com.google.ik_sdk.loader

import com.google.ik_sdk.callback.AdLoadCallback
import com.google.ik_sdk.callback.AdNetworkCallback
import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import kotlinx.coroutines.CoroutineScope

internal class SingleAdLoadListener<T>(
      private val manager: AdLoader2,
      private val callback: AdNetworkCallback?,
      private val scope: CoroutineScope
) : AdLoadCallback {
      override fun onAdError(adNetwork: String, error: IKAdError) {
            manager.logError("loadSingleAd onAdFailedToLoad $error")
            // A READY_CURRENT_AD error is reported to the callback as a successful load with a
            // null ad, not as a failure.
            if (error.code == IKSdkErrorCode.READY_CURRENT_AD.code) {
                  callback?.onAdLoaded(adNetwork, null)
            } else {
                  callback?.onAdLoadFail(adNetwork, error)
            }
      }

      override fun onAdLoadedData(adNetwork: String, ad: IKSdkBaseLoadedAd?) {
            manager.logMessage("loadSingleAd onAdLoaded")
            // The ad is stored in the loader's pool on the scope; the callback below gets null, not
            // the ad.
            ad?.let { AdsUtils.launchBlock(scope, StoreAdCoroutine<T>(manager, it)) }
            callback?.onAdLoaded(adNetwork, null)
      }
}
