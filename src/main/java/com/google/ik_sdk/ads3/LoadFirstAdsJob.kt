/*
 * Starts loading the first ads once interstitial config can be read from the ad data repository
 * through getDataWithTimeout. If a value comes back, it enables loading on the shared AdManager,
 * logs a trace, and runs loadFirstAds on the Default dispatcher with a callback that wraps a
 * FirstAdsLoadListener.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.callback.AdLoadListener as AdLoadCallback
import com.google.ik_sdk.load.AdManager
import com.google.ik_sdk.load.LoadFirstAdsCallback
import com.google.ik_sdk.load.StartLoadLogMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoadFirstAdsJob(
    adsManager: AdsManager,
    adCallback: AdLoadCallback,
) {
    // Wait for the interstitial config before loading the first ads.
    val inter = adsManager.getDataWithTimeout(3000, 500) { adsManager.getAdDataRepository()?.getInter() }
    // When no interstitial data is returned, nothing is loaded and the job returns without
    // signalling.
    if (inter != null) {
        val adManager = AdManager.instance
        val controller = FirstAdsLoadListener(adsManager, adCallback)
        val callback = LoadFirstAdsCallback(controller)
        // Set before loadFirstAds, so loading is already enabled when that call runs.
        adManager.isLoadingEnabled = true
        adManager.logTrace("loadFirstAds", StartLoadLogMessage)
        withContext(Dispatchers.Default) {
            adManager.loadFirstAds(callback, null)
        }
    }
}
