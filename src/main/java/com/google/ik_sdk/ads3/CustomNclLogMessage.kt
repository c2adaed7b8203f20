/*
 * Builds a lazy log-message lambda reporting whether the custom NCL config has data; a null DTO
 * counts as empty.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto

@Suppress("FunctionName")
internal fun CustomNclLogMessage(dto: IKSdkCustomNCLDto?) = {
    "configNCL=" + AdsUtils.fillStatus(!dto?.data.isNullOrEmpty())
}
