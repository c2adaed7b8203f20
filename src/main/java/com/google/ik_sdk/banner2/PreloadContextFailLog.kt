/*
 * Formats the preload failure log line for the CONTEXT_NOT_VALID error code, using the shared
 * preload-failure prefix.
 */
package com.google.ik_sdk.banner2

import app.ui.core.StringFormatter
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object PreloadContextFailLog : () -> String {
    override fun invoke(): String =
        StringFormatter.withErrorCode("preloadAd_ onAdLoadFail_ ", IKSdkErrorCode.CONTEXT_NOT_VALID)
}
