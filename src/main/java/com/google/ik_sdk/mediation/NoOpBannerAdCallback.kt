/*
 * AdCallback that ignores both results; the banner load passes it to FairBidInitializer.
 */
package com.google.ik_sdk.mediation

import com.google.ik_sdk.listener.AdCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError

class NoOpBannerAdCallback : AdCallback {
    override fun onSuccess() {}
    override fun onError(error: IKAdError) {}
}
