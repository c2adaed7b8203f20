/*
 * Returns the loadAndShowBackupAd failure message with the CONTEXT_NOT_VALID error code added at
 * the end.
 */
package com.google.ik_sdk.banner2

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

object LoadAndShowBackupContextLog : () -> Any {
    override fun invoke(): Any {
        return "loadAndShowBackupAd_ onAdShowFail_ ${IKSdkErrorCode.CONTEXT_NOT_VALID}"
    }
}
