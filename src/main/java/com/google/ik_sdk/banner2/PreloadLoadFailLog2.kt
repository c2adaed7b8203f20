/*
 * Builds the preload-failure log line by appending the NO_SCREEN_ID_AD error code to a fixed
 * prefix.
 */
package com.google.ik_sdk.banner2

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object PreloadLoadFailLog2 : () -> String {

    private fun preloadFailMessage(): String = "preloadAd_ onAdLoadFail_ " + IKSdkErrorCode.NO_SCREEN_ID_AD

    override fun invoke(): String = preloadFailMessage()
}
