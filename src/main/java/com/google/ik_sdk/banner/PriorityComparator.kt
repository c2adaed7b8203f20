/*
 * Compares custom events by priority and treats a missing priority as 0, so [1, null, 5] sorts to
 * [5, 1, null].
 */
package com.google.ik_sdk.banner

import com.dortalor.android.sdk.data.dto.sdk.IKCustomEventData

// Orders events by priority, highest first
internal class PriorityComparator : Comparator<IKCustomEventData> {
    override fun compare(lhs: IKCustomEventData, rhs: IKCustomEventData): Int =
        (rhs.priority ?: 0).compareTo(lhs.priority ?: 0)
}
