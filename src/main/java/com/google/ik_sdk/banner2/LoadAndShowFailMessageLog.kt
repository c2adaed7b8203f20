/*
 * Formats the load-and-show failure log line for the CONTEXT_NOT_VALID error code, using the same
 * prefix as LoadAndShowFailLog.
 */
package com.google.ik_sdk.banner2

import app.ui.core.StringFormatter
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object LoadAndShowFailMessageLog : () -> String {
    override fun invoke(): String =
        StringFormatter.withErrorCode("loadAndShowAd_ onAdShowFail_ ", IKSdkErrorCode.CONTEXT_NOT_VALID)
}
