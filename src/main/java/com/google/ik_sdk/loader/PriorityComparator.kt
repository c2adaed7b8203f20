/*
 * Sorts ad units by descending adPriority, so 3 comes before 1. The swapped compareValues
 * arguments put null priorities last.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto

class PriorityComparator : Comparator<IKAdUnitDto> {
    override fun compare(adA: IKAdUnitDto, adB: IKAdUnitDto): Int {
        return compareValues(adB.adPriority, adA.adPriority)
    }
}
