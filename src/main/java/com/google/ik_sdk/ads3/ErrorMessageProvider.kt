/*
 * Builds the message "error " followed by the DISABLE_PRELOAD code's string form, either through a
 * static call or when invoked as a function.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

object ErrorMessageProvider : () -> String {
    @JvmStatic
    fun buildErrorMessage(): String {
        return "error " + IKSdkErrorCode.DISABLE_PRELOAD
    }
    
    override fun invoke(): String = buildErrorMessage()
}
