/*
 * Builds the log text for a preload failure caused by USER_PREMIUM; invoking the object delegates
 * to logMessage.
 */
package com.google.ik_sdk.nativead

import app.ui.core.StringFormatter
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object PreloadFailMessage : () -> String {
    override fun invoke(): String {
        return logMessage()
    }

    fun logMessage(): String {
        return StringFormatter.concatValue("preloadAd_ onAdLoadFail_ ", IKSdkErrorCode.USER_PREMIUM)
    }
}
