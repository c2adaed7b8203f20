package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import java.util.Comparator
import com.google.ik_sdk.banner2.AdEntryComparator as AdUnitOrderComparator

/**
 * Orders by [delegate] first; ties are broken by descending ad priority, a missing priority counting as 0.
 */
class AdPriorityComparator(
    baseComparator: AdUnitOrderComparator
): Comparator<Triple<String, String, IKAdUnitDto?>> {
    @JvmField
    val delegate: Comparator<in Triple<String, String, IKAdUnitDto?>> = baseComparator

    override fun compare(
        first: Triple<String, String, IKAdUnitDto?>?,
        next: Triple<String, String, IKAdUnitDto?>?
    ): Int {
        // On a delegate tie, a higher adPriority sorts first, and a missing priority counts as 0:
        // priorities 5, null and 2 order as 5, 2, null. Both arguments and their third must then be
        // non-null.
        return delegate.compare(first, next).takeIf { it != 0 }
            ?: (next!!.third!!.adPriority ?: 0).compareTo(first!!.third!!.adPriority ?: 0)
    }

}
