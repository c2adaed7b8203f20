/*
 * Builds the log line stating whether the open-ad config carries any data.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDto
import com.google.ik_sdk.util.AdsUtils

internal class ConfigOpenLogMessage(
    private val openDto: IKSdkProdOpenDto?
) : () -> String {
    override fun invoke(): String {
        val rawData = openDto?.data
        // A null DTO, null data or empty data all count as no units and pass false to fillStatus.
        val hasUnits = !(rawData == null || rawData.isEmpty())
        return "configOpen=${AdsUtils.fillStatus(hasUnits)}"
    }
}
