/*
 * Builds the preload-failure log line by appending the DISABLE_PRELOAD error code to a fixed
 * prefix.
 */
package com.google.ik_sdk.banner2

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object PreloadDisableLog : () -> String {

    private fun preloadDisableMessage(): String = "preloadAd_ onAdLoadFail_ " + IKSdkErrorCode.DISABLE_PRELOAD

    override fun invoke(): String = preloadDisableMessage()
}
