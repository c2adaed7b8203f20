/*
 * Builds a preload failure log line that embeds the given error.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class PreloadFailMessage2(private val error: IKAdError) : Function0<String> {
  override operator fun invoke(): String {
    return "${"preloadAd_ onAdLoadFail_ "}$error"
  }
}
