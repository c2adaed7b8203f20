/*
 * Builds show-failure log text: the screen, then "onAdShowFailed" and the error's string form.
 */
package com.google.ik_sdk.reward

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class AdShowFailedLog(private val screen: String, private val error: IKAdError) : () -> String {
    override fun invoke(): String = "$screen, onAdShowFailed $error"
}
