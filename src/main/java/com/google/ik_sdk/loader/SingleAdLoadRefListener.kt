/*
 * Forwards one load result to the AdLoadListener held in a shared reference, caching any loaded ad
 * on the scope through StoreAdCoroutine.
 */
package com.google.ik_sdk.loader

import com.google.ik_sdk.callback.AdLoadCallback
import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class SingleAdLoadRefListener<T>(
      private val manager: AdLoader2,
      private val callbackRef: Ref.ObjectRef<AdLoadListener?>,
      private val scope: CoroutineScope
) : AdLoadCallback {
      override fun onAdError(adNetwork: String, error: IKAdError) {
            manager.logError("loadSingleAd onAdFailedToLoad $error")
            // READY_CURRENT_AD counts as success: the listener gets onAdLoaded instead of
            // onAdLoadFail.
            if (error.code == IKSdkErrorCode.READY_CURRENT_AD.code) {
                  callbackRef.element?.onAdLoaded()
            } else {
                  callbackRef.element?.onAdLoadFail(error)
            }
            // Clearing the reference makes the listener one-shot: any later error or load event
            // finds null and notifies nobody.
            callbackRef.element = null
      }

      override fun onAdLoadedData(adNetwork: String, ad: IKSdkBaseLoadedAd?) {
            manager.logMessage("loadSingleAd onAdLoaded")
            ad?.let { AdsUtils.launchBlock(scope, StoreAdCoroutine<T>(manager, it)) }
            // Unlike SingleAdLoadListener, the listener receives neither the network name nor the
            // ad, only the load signal.
            callbackRef.element?.onAdLoaded()
            callbackRef.element = null
      }
}
