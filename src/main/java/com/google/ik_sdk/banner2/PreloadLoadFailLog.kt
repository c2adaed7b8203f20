/*
 * Formats the preload failure log line for the USER_PREMIUM error code, sharing the prefix of
 * PreloadContextFailLog.
 */
package com.google.ik_sdk.banner2

import app.ui.core.StringFormatter
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object PreloadLoadFailLog : () -> String {
    override fun invoke(): String =
        StringFormatter.withErrorCode("preloadAd_ onAdLoadFail_ ", IKSdkErrorCode.USER_PREMIUM)
}
