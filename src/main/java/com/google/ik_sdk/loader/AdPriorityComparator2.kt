/*
 * Orders ad units by descending adPriority, so priorities 5 and 2 sort as 5, then 2.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto

internal class AdPriorityComparator2 : Comparator<IKAdUnitDto> {
    override fun compare(
        o1: IKAdUnitDto,
        o2: IKAdUnitDto,
    ): Int = compareValues(o2.adPriority, o1.adPriority)
}
