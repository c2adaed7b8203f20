/*
 * Picks the highest-priority available FairBid interstitial from the loader's queue and shows it.
 * When no queued unit is available, it reports a show failure instead.
 */
package com.google.ik_sdk.interstitial

import android.app.Activity
import com.fyber.fairbid.ads.Interstitial
import com.google.ik_sdk.callback.AdShowCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun InterstitialHolder.showAd(activity: Activity, callback: AdShowCallback) {
    val mgr = manager.value
    // withContext waits for its launched child, so showAd returns only after Interstitial.show has
    // returned on IO.
    withContext(Dispatchers.Default) {
        // Sorts descending by priority, with null treated as 0, so the first available entry found below
        // ranks highest.
        mgr.adQueue = mgr.adQueue.sortedByDescending { it.priority ?: 0 }.toMutableList()

        val bestAd = mgr.adQueue.firstOrNull {
            Interstitial.isAvailable(it.unitValue)
        }

        // Example: priorities 2, null and 5 sort to 5, 2, null, and if only the null one is
        // available, that one is shown.
        if (bestAd != null) {
            callback.onShowPriority(0)
            launch(Dispatchers.IO) {
                Interstitial.show(bestAd.unitValue, activity)
            }
        } else {
            callback.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
        }
    }
}
