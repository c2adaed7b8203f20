/*
 * Formats the error after a fixed full-screen show-failure prefix on each invoke, so no string is
 * built until the lambda is called.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import app.ui.core.StringFormatter

/**
 * Log message: show fail full screen
 */
internal class ShowFullScreenFailLog(
    val error: IKAdError,
) : () -> String {
    override fun invoke(): String {
        return StringFormatter.format("showAdFullScreen_ onAdShowFail_ ", error)
    }
}
