/*
 * Builds a log line with a screen name and an optional error, which prints as "null" when absent.
 */
package com.google.ik_sdk.ad

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class ScreenErrorLog3(
    private val screen: String,
    private val error: IKAdError?
) : () -> String {
    override fun invoke(): String {
        return "screen = $screen error = $error"
    }
}
