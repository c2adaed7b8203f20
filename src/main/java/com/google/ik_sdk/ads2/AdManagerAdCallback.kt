package com.google.ik_sdk.ads2

import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

/**
 * Only c and onAdImpression are forwarded to callback; all other events are ignored.
 */
internal class AdManagerAdCallback(
    private val callback: AdEventListener,
    private val helper: BannerSizeStrategy,
    private val adUnitId: String,
    private val adPlacement: String,
    private val ad: IKSdkBaseLoadedAd
) : AdListener2 {
    override fun a(o: Any?) {}

    override fun a(adNetwork: String) {}

    override fun a(adUnit: String, o: Any?) {}

    override fun a(adNetwork: String, error: IKAdError) {}

    override fun b(adNetwork: String) {}

    override fun c(adNetwork: String) {
        // helper.b is read when the event fires, not when this callback is built.
        callback.a(helper.b, adUnitId, adPlacement, ad.uuid)
    }

    override fun d(adNetwork: String) {}

    override fun onAdImpression(adNetwork: String) {
        callback.c(helper.b, adUnitId, adPlacement, ad.uuid)
    }
}
