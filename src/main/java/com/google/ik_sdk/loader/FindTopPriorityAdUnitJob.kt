package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

/**
 * 优先在标签为 "preload" 的广告单元中选取优先级最高的一项；没有时在全部广告单元中选取。
 */
internal fun findTopPriorityAdUnit(
    dto: IKAdapterDto
): IKAdUnitDto? {
    val preloads = dto.adData?.filter { it.label == "preload" }
    val src = if (preloads.isNullOrEmpty()) dto.adData else preloads
    // A null adPriority counts as 0, so priorities 3, null, 5 pick the 5; null or empty data
    // returns null.
    return src?.maxByOrNull { it.adPriority ?: 0 }
}
