/*
 * Wraps an AdShowCallback and passes each of the four overridden events, including the suspending
 * awaitResult, unchanged to the wrapped instance, adding no state or logic of its own.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.callback.AdShowCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class AdCallbackAdapter(
    private val adCallback: AdShowCallback
) : AdShowCallback {

    override fun onAdProgress(adValue: Int) {
        adCallback.onAdProgress(adValue)
    }

    override fun onAdDismiss() {
        adCallback.onAdDismiss()
    }

    override fun onAdShowFail(error: IKAdError) {
        adCallback.onAdShowFail(error)
    }

    override suspend fun awaitResult(adValue: Int) {
        adCallback.awaitResult(adValue)
    }
}
