/*
 * Builds a lazy log-message lambda that reports whether an SDK inter DTO was parsed.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto

@Suppress("FunctionName")
internal fun SdkInterLogMessage(dto: IKSdkInterDto?) = {
    "sdkInter=" + AdsUtils.fillStatus(dto != null)
}
