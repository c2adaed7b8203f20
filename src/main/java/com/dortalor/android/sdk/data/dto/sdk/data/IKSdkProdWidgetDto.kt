package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * The production widget config row: its label and the per-screen entries.
 */
data class IKSdkProdWidgetDto(
    var idAuto: Int = 0,
    var label: String? = null,
    var data: List<IKSdkProdWidgetDetailDto>? = null
)
