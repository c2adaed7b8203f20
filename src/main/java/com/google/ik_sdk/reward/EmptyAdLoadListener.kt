/*
 * Load listener whose two callbacks do nothing, for callers that need no load result.
 */
package com.google.ik_sdk.reward

import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

class EmptyAdLoadListener : AdLoadListener {
    override fun onAdLoaded() {}
    override fun onAdLoadFail(error: IKAdError) {}
}
