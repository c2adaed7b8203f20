/*
 * Formats the network load failure log line, pairing its fixed prefix with the NO_DATA_TO_LOAD_AD
 * error code.
 */
package com.google.ik_sdk.banner2

import app.ui.core.StringFormatter
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object LoadNetworkFailLog : () -> String {
    override fun invoke(): String =
        StringFormatter.withErrorCode("loadAdForNetwork_ onAdShowFail_ ", IKSdkErrorCode.NO_DATA_TO_LOAD_AD)
}
