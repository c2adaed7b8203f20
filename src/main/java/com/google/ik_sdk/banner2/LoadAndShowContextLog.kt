/*
 * Returns the loadAndShowAd failure message with the CONTEXT_NOT_VALID error code added at the
 * end.
 */
package com.google.ik_sdk.banner2

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

object LoadAndShowContextLog : () -> Any {
    override fun invoke(): Any {
        return "loadAndShowAd_ onAdShowFail_ ${IKSdkErrorCode.CONTEXT_NOT_VALID}"
    }
}
