/*
 * Fetches the adapters for a screen and initializes each one. It then loads them one at a time
 * through sequentialLoad when loadMode is "seq", or passes the whole list to processQueue.
 */
package com.google.ik_sdk.loader

import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.util.initAdapter
import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.loadAdsCoroutine2(
    loader: AdHolderReleaser,
    screenId: String,
    listener: AdLoadListener,
    scope: CoroutineScope,
) {
    val listAds = loader.fetchAdIds(screenId)
    // Null and empty lists both report NO_SCREEN_ID_AD and skip adapter initialization.
    if (listAds.isNullOrEmpty()) {
        listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
        loader.log("loadAd", NoScreenIdFailLog2)
        return
    }

    loader.log("loadAd", InitMediationLog)
    listAds.forEach {
        initAdapter(it)
    }
    // If sdkConfig is null or the mode is anything else, the list goes to processQueue, and a
    // missing maxQueue becomes 0.
    if (loader.sdkConfig?.loadMode == "seq") {
        loader.log("startLoadAdsSequentially", StartRunLog2)
        val iterator = listAds.iterator()
        AdsUtils.launchBlock(scope) {
            sequentialLoad(loader, scope, listener, iterator)
        }
    } else {
        AdHolderReleaser.processQueue(loader,
            scope, loader.sdkConfig?.maxQueue ?: 0, listAds, listener
        )
    }
}
