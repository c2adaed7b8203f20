/*
 * Holds an IKAdError and formats it into the loadAndShowAd failure message whenever invoked.
 */
package com.google.ik_sdk.banner2

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class LoadAndShowFailLog2(private val error: IKAdError) : () -> String {
    override fun invoke(): String = "loadAndShowAd_ onAdShowFail_ $error"
}
