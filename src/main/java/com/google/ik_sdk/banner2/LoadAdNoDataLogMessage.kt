/*
 * Produces the log text for a load that had no data: the NO_DATA_TO_LOAD_AD code's string form
 * appended to a fixed prefix.
 */
package com.google.ik_sdk.banner2

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

object LoadAdNoDataLogMessage : () -> String {
    override fun invoke(): String = buildNoDataLoadMessage()

    private fun buildNoDataLoadMessage(): String {
        val builder = StringBuilder()
        builder.append("loadAdForNetwork_ onAdShowFail_ ")
        builder.append(IKSdkErrorCode.NO_DATA_TO_LOAD_AD)
        return builder.toString()
    }
}
