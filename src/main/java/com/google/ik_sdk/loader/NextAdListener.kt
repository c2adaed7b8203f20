/*
 * Adapts an ad network's load callback to an AdLoadListener. An error is logged and forwarded as a
 * failure. Loaded data, which may be null, is handed to processLoadedAd through launchBlock in
 * requestScope before success is reported.
 */
package com.google.ik_sdk.loader

import com.google.ik_sdk.callback.AdLoadCallback
import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlinx.coroutines.CoroutineScope

internal class NextAdListener(
    private val listener: AdLoadListener,
    private val loader: AdLoader2,
    private val adUnit: IKAdUnitDto,
    private val requestScope: CoroutineScope
) : AdLoadCallback {

    override fun onAdError(adNetwork: String, error: IKAdError) {
        // runCatching keeps an exception while building or writing the log from blocking the
        // failure report below.
        runCatching {
            loader.logMessage("loadNext fail p=${adUnit.adPriority},$error")
        }
        listener.onAdLoadFail(error)
    }

    override fun onAdLoadedData(adNetwork: String, ad: IKSdkBaseLoadedAd?) {
        AdsUtils.launchBlock(requestScope) { loader.processLoadedAd(ad) }
        loader.logMessage("loadNext loaded p=${adUnit.adPriority}")
        listener.onAdLoaded()
    }
}
