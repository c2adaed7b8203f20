/*
 * Starts the first ad load. It gathers the ad list, marks AdManager as loading, logs, and then
 * launches the load block in AdManager's scope without waiting for it to finish.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.callback.AdLoadListener as AdLoadCallback
import com.google.ik_sdk.ad2.LoadCallbackWrapper as AdLoadCallbackWrapper
import com.google.ik_sdk.ad2.AdManager
import com.google.ik_sdk.ad2.LoadFirstAdsBlock
import com.google.ik_sdk.ad2.LoadFirstAdsLog
import com.google.ik_sdk.util.AdsUtils

internal suspend fun AdsManager.loadFirstAds(adCallback: AdLoadCallback) {
    // Suspends on AdListLoader with a 3000 ms timeout and a 500 ms interval, all before the
    // loading flag is set.
    val dataList = getDataWithTimeoutList(
        timeout = 3000L,
        interval = 500L,
        getList = AdListLoader(this)
    )
    val loadCallback = AdLoadCallbackWrapper(FirstAdsCallback(this, adCallback))
    AdManager.setLoading(true)
    AdManager.showLogD("loadFirstAds", LoadFirstAdsLog)
    AdsUtils.launchIn(AdManager.scope, LoadFirstAdsBlock(loadCallback, dataList))
}
