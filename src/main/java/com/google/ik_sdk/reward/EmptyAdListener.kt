/*
 * No-op load listener: both callbacks ignore their input, so load results are discarded.
 */
package com.google.ik_sdk.reward

import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

class EmptyAdListener : AdLoadListener {
    override fun onAdLoaded() {}
    override fun onAdLoadFail(error: IKAdError) {}
}
