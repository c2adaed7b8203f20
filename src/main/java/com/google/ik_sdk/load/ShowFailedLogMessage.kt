/*
 * Log line of the screen name plus the error after ", onAdShowFailed ". The error part is whatever
 * IKAdError's string form gives.
 */
package com.google.ik_sdk.load

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class ShowFailedLogMessage(
    screenName: String,
    error: IKAdError
) : () -> String {
    private val screenName = screenName
    private val error = error

    override fun invoke(): String {
        return this.screenName + ", onAdShowFailed " + this.error
    }
}
