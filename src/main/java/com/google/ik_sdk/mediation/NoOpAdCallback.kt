package com.google.ik_sdk.mediation

import com.google.ik_sdk.listener.AdCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * AdCallback kosong untuk init SDK: tidak perlu tindakan.
 */
class NoOpAdCallback : AdCallback {
    /**
     * Both results are ignored, so nothing acts on the outcome of init here.
     */
    override fun onSuccess() {}
    override fun onError(error: IKAdError) {}
}
