package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKCustomEventData

/**
 * Sorts by priority descending, with a missing priority counted as 0; for example, 5 before 3, and null equal to
 * 0.
 */
class PriorityComparator2 : Comparator<IKCustomEventData> {
    override fun compare(o1: IKCustomEventData, o2: IKCustomEventData): Int =
        (o2.priority ?: 0).compareTo(o1.priority ?: 0)
}
