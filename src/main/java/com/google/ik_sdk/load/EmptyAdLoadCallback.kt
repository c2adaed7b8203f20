/*
 * Listener that ignores both load outcomes, for callers that start a load but need no result, such
 * as the reload after a shown ad.
 */
package com.google.ik_sdk.load

import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

class EmptyAdLoadCallback : AdLoadListener {
    override fun onAdLoadFail(error: IKAdError) {
    }

    override fun onAdLoaded() {
    }
}
