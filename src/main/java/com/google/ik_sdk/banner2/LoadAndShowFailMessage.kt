/*
 * Supplies log text for a failed load-and-show, embedding the NO_SCREEN_ID_AD error code.
 */
package com.google.ik_sdk.banner2

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object LoadAndShowFailMessage : () -> String {

  override fun invoke(): String {

    return "loadAndShowAd_ onAdShowFail_ ${IKSdkErrorCode.NO_SCREEN_ID_AD}"
  }
}
