/*
 * Log text pairing the screen with the error's string form after a failed show.
 */
package com.google.ik_sdk.ad2

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class ShowFailedLog(
    private val screen: String,
    private val error: IKAdError,
) : Function0<String> {
    override fun invoke(): String {
        return "$screen, onAdShowFailed $error"
    }
}
