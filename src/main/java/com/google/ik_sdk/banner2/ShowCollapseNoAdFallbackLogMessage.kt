/*
 * Builds a collapse show failure log line ending in the NO_AD_FROM_SERVER code. Its text matches
 * ShowCollapseNoAdLogMessage and ShowCollapseNoAdRetryLogMessage exactly.
 */
package com.google.ik_sdk.banner2

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

object ShowCollapseNoAdFallbackLogMessage : () -> String {
    override fun invoke(): String = buildCollapseNoAdFallbackMessage()

    private fun buildCollapseNoAdFallbackMessage(): String {
        val builder = StringBuilder()
        builder.append("showAdsCollapse_ onAdShowFail_ ")
        builder.append(IKSdkErrorCode.NO_AD_FROM_SERVER)
        return builder.toString()
    }
}
