/*
 * Builds the display-load failure log line for the NO_DATA_TO_LOAD_AD error code.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal val LoadDisplayNoDataMessage: () -> String = { buildLoadDisplayNoDataMessage() }

internal fun buildLoadDisplayNoDataMessage(): String {
  // The result is the prefix followed by the code's string form.
  return "${"loadDisplayAd onAdLoadFail_ "}${IKSdkErrorCode.NO_DATA_TO_LOAD_AD}"
}
