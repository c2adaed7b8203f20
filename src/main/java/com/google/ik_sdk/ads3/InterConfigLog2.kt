/*
 * Produces a log line saying whether the interstitial config has non-empty data, treating a null
 * dto as empty.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto
import com.google.ik_sdk.util.fillStatus

internal class InterConfigLog2(private val dto: IKSdkProdInterDto?) : () -> String {
    override fun invoke(): String {
        val isAvailable = !dto?.data.isNullOrEmpty()
        val status = fillStatus(isAvailable)
        return "configInter=$status"
    }
}
