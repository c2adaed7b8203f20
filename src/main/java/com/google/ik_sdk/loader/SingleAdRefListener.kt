/*
 * Passes one load result straight to a shared AdNetworkCallback reference, handing over the ad
 * itself, without caching it or special-casing READY_CURRENT_AD.
 */
package com.google.ik_sdk.loader

import com.google.ik_sdk.callback.AdLoadCallback
import com.google.ik_sdk.callback.AdNetworkCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlin.jvm.internal.Ref

internal class SingleAdRefListener<T>(
      private val manager: AdLoader2,
      private val callbackRef: Ref.ObjectRef<AdNetworkCallback?>
) : AdLoadCallback {

      override fun onAdError(adNetwork: String, error: IKAdError) {
            manager.logError("loadSingleAd onAdFailedToLoad $error")
            callbackRef.element?.onAdLoadFail(adNetwork, error)
            // Nulling the shared reference after the first event means repeated events from this
            // listener notify no one.
            callbackRef.element = null
      }

      override fun onAdLoadedData(adNetwork: String, ad: IKSdkBaseLoadedAd?) {
            manager.logMessage("loadSingleAd onAdLoaded")
            callbackRef.element?.onAdLoaded(adNetwork, ad)
            callbackRef.element = null
      }
}
