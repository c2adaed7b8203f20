/*
 * Builds a failure log message from the screen and the error, as "screen = <screen> error =
 * <error>".
 */
package com.google.ik_sdk.ad

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class ScreenErrorLog2(val screen: String, val error: IKAdError) : () -> String {
    override fun invoke(): String = "screen = $screen error = $error"
}
