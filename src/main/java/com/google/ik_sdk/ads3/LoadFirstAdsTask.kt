package com.google.ik_sdk.ads3

import com.google.ik_sdk.ad2.AdLoadWrapper
import com.google.ik_sdk.ad2.AdManager
import com.google.ik_sdk.ad2.LoadAdsBlock
import com.google.ik_sdk.ad2.StartLoadingMessage
import com.google.ik_sdk.util.AdsUtils
import listener.AdLoadCallback

suspend fun loadFirstAdsTask(adManager: AdsManager, callback: AdLoadCallback) {
    // Waits for data with the given timeout and interval values before loading starts.
    adManager.getDataWithTimeout(
        3000,
        500,
        SugarHistoryFragment(adManager)
    )
    val forwardingListener = ForwardingAdListener(adManager, callback)

    val adLoadWrapper =
        AdLoadWrapper(forwardingListener)

    // The loading flag is set before the load block is launched so concurrent checks already see
    // loading in progress.
    AdManager.setLoading(isLoading = true)
    AdManager.logDebug("loadFirstAds", StartLoadingMessage)
    // Loading runs in AdManager's scope, so this function returns without waiting for ads to
    // finish.
    AdsUtils.launchBlock(
        scope = AdManager.scope,
        LoadAdsBlock(adLoadWrapper = adLoadWrapper, remoteConfig = null)
    )
}
