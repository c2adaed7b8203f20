package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * The production inter config row: its label and the per-screen entries.
 */
data class IKSdkProdInterDto(
    var idAuto: Int = 0,
    var label: String? = null,
    var data: List<IKSdkProdInterDetailDto>? = null
)
