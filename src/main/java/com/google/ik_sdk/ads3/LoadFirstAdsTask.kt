/*
 * Waits on the manager's data fetch, then wraps the caller's listener and launches the first-ads
 * block in the shared ad scope.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.ad2.LoadCallbackWrapper as AdLoadWrapper
import com.google.ik_sdk.ad2.AdManager
import com.google.ik_sdk.ad2.LoadFirstAdsBlock as LoadAdsBlock
import com.google.ik_sdk.ad2.LoadFirstAdsLog as StartLoadingMessage
import com.google.ik_sdk.util.AdsUtils
import com.google.ik_sdk.callback.AdLoadListener as AdLoadCallback

suspend fun loadFirstAdsTask(adManager: AdsManager, callback: AdLoadCallback) {
    adManager.getDataWithTimeout(
        3000,
        500,
        AdListLoader(adManager)::load
    )
    // The block receives the wrapper, which holds the forwarding listener built around the
    // caller's callback.
    val forwardingListener = ForwardingAdListener(adManager, callback)

    val adLoadWrapper =
        AdLoadWrapper(forwardingListener)

    // Loading is flagged before the block launches.
    AdManager.setLoading(isLoading = true)
    AdManager.logDebug("loadFirstAds", StartLoadingMessage)
    AdsUtils.launchBlock(
        scope = AdManager.scope,
        LoadAdsBlock(callback = adLoadWrapper, data = null)
    )
}
