/*
 * Builds a collapse show failure log line by appending the error's string form.
 */
package com.google.ik_sdk.banner2

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class ShowCollapseFailLogMessage(private val error: IKAdError) : () -> String {
    override fun invoke(): String = "showAdsCollapse_ onAdShowFail_ ".plus(error)
}
