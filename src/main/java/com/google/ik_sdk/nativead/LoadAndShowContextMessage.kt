/*
 * Builds the log line for a load-and-show failure caused by CONTEXT_NOT_VALID.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal val LoadAndShowContextMessage: () -> String = { buildLoadAndShowContextMessage() }

internal fun buildLoadAndShowContextMessage(): String {
  // The result is the fixed prefix followed by the error code's string form.
  return "${"loadAndShowAd_ onAdShowFail_ "}${IKSdkErrorCode.CONTEXT_NOT_VALID}"
}
