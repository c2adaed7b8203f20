package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * The production open config row: its label and the per-screen entries.
 */
data class IKSdkProdOpenDto(
    var idAuto: Int = 0,
    var label: String? = null,
    var data: List<IKSdkProdOpenDetailDto>? = null
)
