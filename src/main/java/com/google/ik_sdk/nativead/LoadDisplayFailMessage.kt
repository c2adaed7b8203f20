/*
 * Builds a display-load failure log line from the error's message.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class LoadDisplayFailMessage(private val error: IKAdError) : Function0<String> {
  override operator fun invoke(): String = "loadDisplayAd onAdLoadFail " + error.message
}
