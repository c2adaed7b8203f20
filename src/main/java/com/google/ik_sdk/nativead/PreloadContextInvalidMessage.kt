/*
 * Returns preload failure log text naming the CONTEXT_NOT_VALID error code.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

object PreloadContextInvalidMessage : Function0<Any> {

    override fun invoke(): Any {
        return "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.CONTEXT_NOT_VALID}"
    }
}
