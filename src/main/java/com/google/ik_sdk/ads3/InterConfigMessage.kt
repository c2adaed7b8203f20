/*
 * Builds a lazy log line with the given name and, through AdsUtils.fillStatus, whether the DTO's
 * data is non-null and non-empty.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto

internal class InterConfigMessage(
    private val name: String,
    private val dto: IKSdkProdInterDto?
) : () -> String {
    override fun invoke(): String =
        "configInter and _$name =${AdsUtils.fillStatus(!dto?.data.isNullOrEmpty())}"
}
