/*
 * Load listener whose success and failure callbacks both do nothing, so load results are
 * discarded.
 */
package com.google.ik_sdk.banner2

import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

class EmptyAdLoadListener : AdLoadListener {
    override fun onAdLoaded() {}
    override fun onAdLoadFail(error: IKAdError) {}
}
