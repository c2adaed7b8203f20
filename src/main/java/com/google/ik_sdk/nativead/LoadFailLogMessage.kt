/*
 * Supplies preload failure log text, embedding the given error's string form each time it is
 * invoked.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class LoadFailLogMessage(private val error: IKAdError) : () -> String {
    override fun invoke(): String = "preloadAd_ onAdLoadFail_ $error"
}
