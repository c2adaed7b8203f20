package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKCustomEventData

/**
 * Sorts by p descending, with a missing p counted as 0; for example, 5 before 3, and null equal to
 * 0.
 */
class PriorityComparator2 : Comparator<IKCustomEventData> {
    override fun compare(o1: IKCustomEventData, o2: IKCustomEventData): Int =
        (o2.p ?: 0).compareTo(o1.p ?: 0)
}
