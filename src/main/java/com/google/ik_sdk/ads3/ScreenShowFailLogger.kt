/*
 * Builds a show-failure log line on demand from the screen and the error's string form.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class ScreenShowFailLogger(
    private val screen: String,
    private val error: IKAdError,
) : () -> String {
    override fun invoke(): String = "screen=$screen onAdShowFail $error"
}
