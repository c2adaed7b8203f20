/*
 * Builds a log line on demand saying whether an IKSdkOpenDto is present; null counts as not
 * filled.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto

internal class SdkOpenLogger(private val dto: IKSdkOpenDto?) : () -> String {
    override fun invoke(): String {
        return "sdkOpen=${AdsUtils.fillStatus(dto != null)}"
    }
}
