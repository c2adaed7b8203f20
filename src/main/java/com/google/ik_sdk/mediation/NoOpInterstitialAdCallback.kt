package com.google.ik_sdk.mediation

import com.google.ik_sdk.listener.AdCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/** AdCallback kosong untuk init dari interstitial load: tidak perlu tindakan. */
class NoOpInterstitialAdCallback : AdCallback {
    override fun onSuccess() {}
    override fun onError(error: IKAdError) {}
}
