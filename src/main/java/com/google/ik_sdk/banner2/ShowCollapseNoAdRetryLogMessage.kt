/*
 * Produces the same text as ShowCollapseNoAdLogMessage: the fixed collapse failure prefix followed
 * by the NO_AD_FROM_SERVER code's string form.
 */
package com.google.ik_sdk.banner2

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

object ShowCollapseNoAdRetryLogMessage : () -> String {
    override fun invoke(): String = buildCollapseNoAdRetryMessage()

    private fun buildCollapseNoAdRetryMessage(): String {
        val builder = StringBuilder()
        builder.append("showAdsCollapse_ onAdShowFail_ ")
        builder.append(IKSdkErrorCode.NO_AD_FROM_SERVER)
        return builder.toString()
    }
}
