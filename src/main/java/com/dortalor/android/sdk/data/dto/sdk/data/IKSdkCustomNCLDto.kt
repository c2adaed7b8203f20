package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * The custom native config row: its label and the per-screen entries.
 */
data class IKSdkCustomNCLDto(
    var idAuto: Int = 0,
    var label: String? = null,
    var data: List<IKSdkCustomNCLDetailDto>? = null
)
