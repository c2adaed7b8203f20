/*
 * Orders triples first by AdEntryComparator, then breaks ties by the third element's adPriority,
 * highest first.
 */
package com.google.ik_sdk.banner2

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto

class AdPriorityComparator(
    private val baseComparator: AdEntryComparator
) : Comparator<Triple<*, *, *>> {
    override fun compare(a: Triple<*, *, *>, b: Triple<*, *, *>): Int {
        val result = baseComparator.compare(a, b)
        if (result != 0) return result
        // A missing priority counts as 0, and a non-IKAdUnitDto third element throws on the cast.
        // For example, priorities 5 and 2 put the 5-entry first.
        val priorityA = (b.third as IKAdUnitDto).adPriority ?: 0
        val priorityB = (a.third as IKAdUnitDto).adPriority ?: 0
        return compareValues(priorityA, priorityB)
    }
}
