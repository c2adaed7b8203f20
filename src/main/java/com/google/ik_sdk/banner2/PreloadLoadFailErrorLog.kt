/*
 * Builds a preload-failure log line that embeds the error's string form.
 */
package com.google.ik_sdk.banner2

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class PreloadLoadFailErrorLog(
    val error: IKAdError
) : () -> String {

    override fun invoke(): String = "preloadAd_ onAdLoadFail_ $error"
}
