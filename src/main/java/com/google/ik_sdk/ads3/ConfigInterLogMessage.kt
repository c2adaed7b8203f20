/*
 * Builds a lazy log-message lambda that reports whether the inter config for the given key carries
 * data.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto

@Suppress("FunctionName")
internal fun ConfigInterLogMessage(
    key: String,
    dto: IKSdkProdInterDto?
) = {
    "configInter and _$key =" + AdsUtils.fillStatus(!dto?.data.isNullOrEmpty())
}
