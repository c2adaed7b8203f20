/*
 * An AdLoadListener whose load-success and load-failure callbacks both do nothing.
 */
package com.google.ik_sdk.banner2

import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class EmptyAdLoadListener3 : AdLoadListener {
    override fun onAdLoadFail(error: IKAdError) {}
    override fun onAdLoaded() {}
}
