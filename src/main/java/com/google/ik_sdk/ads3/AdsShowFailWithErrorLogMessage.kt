/*
 * Builds a log line, only when invoked, that names the screen and the error's string form after an
 * ad show fails.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class AdsShowFailWithErrorLogMessage(private val screen: String, private val error: IKAdError) : Function0<String> {
    override fun invoke(): String = "screen=" + screen + " onAdsShowFail " + error
}
