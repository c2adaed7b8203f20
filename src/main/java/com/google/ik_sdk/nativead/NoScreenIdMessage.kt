/*
 * Builds the load-and-show failure log line for the NO_SCREEN_ID_AD error code.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal val NoScreenIdMessage: () -> String = { buildNoScreenIdMessage() }

internal fun buildNoScreenIdMessage(): String {
  return "${"loadAndShowAd_ onAdShowFail_ "}${IKSdkErrorCode.NO_SCREEN_ID_AD}"
}
