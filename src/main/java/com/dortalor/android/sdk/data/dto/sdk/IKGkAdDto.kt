package com.dortalor.android.sdk.data.dto.sdk

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

/**
 * A row of the SDK config table ik_sdk_gk: one adapter config per ad format, each stored as text
 * through IKAdapterDtoConverter.
 */
data class IKGkAdDto(
    var idAuto: Int? = null,
    var inter: IKAdapterDto? = null,
    var banner: IKAdapterDto? = null,
    var nativeAd: IKAdapterDto? = null,
    var open: IKAdapterDto? = null,
    var reward: IKAdapterDto? = null
)
