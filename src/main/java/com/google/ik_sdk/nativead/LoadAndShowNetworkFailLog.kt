/*
 * Formats a failed-show log message from a fixed prefix and the error when invoked.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import app.ui.core.StringFormatter

internal class LoadAndShowNetworkFailLog(
    val error: IKAdError,
) : () -> String {
    override fun invoke(): String {
        return StringFormatter.format("loadAndShowAdNetwork_ onAdShowFail_ ", error)
    }
}
