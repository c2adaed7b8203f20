/*
 * Builds the preload-failure log line by appending the NO_DATA_TO_LOAD_AD error code to a fixed
 * prefix.
 */
package com.google.ik_sdk.banner2

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object PreloadNoDataLog : () -> String {

    private fun preloadNoDataMessage(): String = "preloadAd_ onAdLoadFail_ " + IKSdkErrorCode.NO_DATA_TO_LOAD_AD

    override fun invoke(): String = preloadNoDataMessage()
}
