/*
 * Builds the log text for a backup show failing on context: a fixed prefix followed by the string
 * form of IKSdkErrorCode.CONTEXT_NOT_VALID.
 */
package com.google.ik_sdk.banner2

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

object ContextNotValidLogLambda : () -> String {

    override fun invoke(): String {

        return buildString {

            append(
                "loadAndShowBackupAd_ onAdShowFail_ "
            )

            append(IKSdkErrorCode.CONTEXT_NOT_VALID)
        }
    }
}
