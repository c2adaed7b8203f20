/*
 * Builds a fresh collapse failure log line on each invoke, with the NO_AD_FROM_SERVER code
 * appended after a fixed prefix.
 */
package com.google.ik_sdk.banner2

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

object ShowCollapseNoAdLogMessage : () -> String {
    override fun invoke(): String = buildCollapseNoAdMessage()

    private fun buildCollapseNoAdMessage(): String {
        val builder = StringBuilder()
        builder.append("showAdsCollapse_ onAdShowFail_ ")
        builder.append(IKSdkErrorCode.NO_AD_FROM_SERVER)
        return builder.toString()
    }
}
