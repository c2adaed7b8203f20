package com.google.ik_sdk.ads3

import com.google.ik_sdk.util.fillStatus
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto

/**
 * Builds a lazy log line that reports through fillStatus whether a native ad config is present at
 * all.
 */
internal class SdkNativeStateMessage(private val nativeDto: IKSdkNativeDto?) : () -> String {
    override fun invoke(): String {
        return "sdkNative=" + fillStatus(nativeDto != null)
    }
}
