/*
 * Orders adapters by showPriority from highest to lowest: with priorities 1 and 5, the adapter
 * with 5 comes first.
 */
package com.google.ik_sdk.ad2

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

class ShowPriorityComparator : Comparator<IKAdapterDto> {
    override fun compare(
        o1: IKAdapterDto,
        o2: IKAdapterDto,
    ): Int = compareValues(o2.showPriority, o1.showPriority)
}
