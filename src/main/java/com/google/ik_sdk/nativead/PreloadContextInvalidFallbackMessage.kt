/*
 * Log text for a preload that failed because the context was not valid.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

object PreloadContextInvalidFallbackMessage : Function0<Any> {

    override fun invoke(): Any {
        return "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.CONTEXT_NOT_VALID}"
    }
}
