/*
 * Relays two AdListener2 events of one loaded ad to an AdEventListener. Each call passes helper.b,
 * the unit id, the placement and ad.uuid, in that order. Every other override does nothing.
 */
package com.google.ik_sdk.ads2

import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal class NativeAdCallback(
    private val callback: AdEventListener,
    private val helper: AdLoaderState,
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
        // The adNetwork argument is not used; c forwards through callback.a.
        callback.a(helper.b, adUnitId, adPlacement, ad.uuid)
    }

    override fun d(adNetwork: String) {}

    override fun onAdImpression(adNetwork: String) {
        // Impressions forward through callback.c with the same four values as c.
        callback.c(helper.b, adUnitId, adPlacement, ad.uuid)
    }
}
