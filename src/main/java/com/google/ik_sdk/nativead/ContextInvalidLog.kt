/*
 * Supplies log text for a backup show failure, appending the CONTEXT_NOT_VALID error code in its
 * string form.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object ContextInvalidLog : () -> String {
    override fun invoke(): String = "loadAndShowBackupAd_ onAdShowFail_ ${IKSdkErrorCode.CONTEXT_NOT_VALID}"
}
