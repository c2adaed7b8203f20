package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * The production reward config row: its label and the per-screen entries.
 */
data class IKSdkProdRewardDto(
    var idAuto: Int = 0,
    var label: String? = null,
    var data: List<IKSdkProdRewardDetailDto>? = null
)
