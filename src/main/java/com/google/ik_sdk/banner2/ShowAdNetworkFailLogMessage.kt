/*
 * Builds a network show failure log line ending with the error's string form.
 */
package com.google.ik_sdk.banner2

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class ShowAdNetworkFailLogMessage(private val error: IKAdError) : () -> String {
    override fun invoke(): String = "showAdNetwork_ onAdShowFail_ ".plus(error)
}
