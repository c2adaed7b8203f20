/*
 * Builds a log message stating whether native full-screen config is present, based only on whether
 * the DTO is null.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto
import util.AdKeyBuilder

class NativeFsLogMessage(private val dto: IKSdkNativeFullScreenDto?) : () -> String {
    override fun invoke(): String {
        return AdKeyBuilder.build("sdkNativeFs=", AdsUtils.fillStatus(dto != null))
    }
}
