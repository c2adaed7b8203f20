/*
 * Builds a display-view show failure log line that embeds the given error.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class ShowFailMessage(private val error: IKAdError) : Function0<String> {
  override operator fun invoke(): String {
    return "${"showWithDisplayAdView_ onAdShowFail_ "}$error"
  }
}
