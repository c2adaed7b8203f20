/*
 * Builds a log line with a screen name and its non-null load error.
 */
package com.google.ik_sdk.ad

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class ScreenLoadErrorLog(
    private val screen: String,
    private val error: IKAdError
) : () -> String {
    override fun invoke(): String {
        return "screen = $screen error = $error"
    }
}
