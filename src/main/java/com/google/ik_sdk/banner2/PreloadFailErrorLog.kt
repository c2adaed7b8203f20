/*
 * Holds an IKAdError and formats it into the preloadAd load-failure message on invoke.
 */
package com.google.ik_sdk.banner2

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class PreloadFailErrorLog(private val error: IKAdError) : () -> String {
    override fun invoke(): String = "preloadAd_ onAdLoadFail_ $error"
}
