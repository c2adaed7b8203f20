/*
 * Builds a load-and-show failure log line that embeds the given error.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class LoadAndShowFailMessage(private val error: IKAdError) : Function0<String> {
  override operator fun invoke(): String {
    // The error is added through its string conversion.
    return "${"loadAndShowAd_ onAdShowFail_ "}$error"
  }
}
