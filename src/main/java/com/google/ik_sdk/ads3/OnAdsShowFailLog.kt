/*
 * Builds, only when invoked, a log line that pairs a screen id with its show failure, using the
 * error's toString text.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class OnAdsShowFailLog(
    private val screenId: String,
    private val error: IKAdError
) : Function0<String> {
    override fun invoke(): String = buildString {
        append("screen=")
        append(screenId)
        append(" onAdsShowFail ")
        append(error)
    }
}
