/*
 * Builds the display-load failure log line, which carries the USER_PREMIUM error code.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal val LoadDisplayNoNetworkMessage: () -> String = { buildLoadDisplayFailMessage() }

internal fun buildLoadDisplayFailMessage(): String {
  return "${"loadDisplayAd onAdLoadFail_ "}${IKSdkErrorCode.USER_PREMIUM}"
}
