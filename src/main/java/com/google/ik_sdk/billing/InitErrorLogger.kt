/*
 * Lazily builds the log text "onInitError" followed by the given error code.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

class InitErrorLogger(
    private val code: IKSdkBillingErrorCode
) : () -> String {
    override fun invoke(): String = "onInitError $code"
}
