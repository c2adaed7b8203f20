/*
 * Builds a log line naming the screen and the load error, using the error's string form.
 */
package com.google.ik_sdk.ad

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class ScreenErrorLog(val screenName: String, val error: IKAdError) : () -> String {

    override fun invoke(): String {
        return "screen = $screenName error = $error"
    }
}
