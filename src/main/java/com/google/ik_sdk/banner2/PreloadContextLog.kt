/*
 * Returns the preloadAd load-failure message ending with the CONTEXT_NOT_VALID error code.
 */
package com.google.ik_sdk.banner2

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

object PreloadContextLog : () -> Any {
    override fun invoke(): Any {
        return "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.CONTEXT_NOT_VALID}"
    }
}
