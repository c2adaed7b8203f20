/*
 * Supplies log text for a failed preload, embedding the NO_DATA_TO_LOAD_AD error code.
 */
package com.google.ik_sdk.banner2

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object PreloadLoadFailMessage : () -> String {

  override fun invoke(): String {
    return "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.NO_DATA_TO_LOAD_AD}"
  }
}
