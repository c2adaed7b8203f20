/*
 * Loads the first batch of ads: collects the ad list from the manager, then hands it to the shared
 * AdManager loader on the Default dispatcher with a callback chain ending in the caller's
 * listener.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.callback.AdLoadListener as AdLoadCallback
import com.google.ik_sdk.load.AdManager
import com.google.ik_sdk.load.LoadFirstAdsCallback
import com.google.ik_sdk.load.StartLoadLogMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadAdsCoroutine(
    private val adManager: AdsManager,
    private val callback: AdLoadCallback
) {
    suspend fun run() {
        val adList = adManager.getDataWithTimeoutList(3000, 500, AdListLoader(adManager))
        val loader = AdManager.instance
        val listener = FirstAdsLoadListener(adManager, callback)
        val loadCallback = LoadFirstAdsCallback(listener)
        // Loading is enabled on the shared loader before loadFirstAds runs.
        loader.isLoadingEnabled = true
        loader.logTrace("loadFirstAds", StartLoadLogMessage)
        withContext(Dispatchers.Default) {
            loader.loadFirstAds(loadCallback, adList)
        }
    }
}
