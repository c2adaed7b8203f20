/*
 * Sorts adapters by showPriority in descending order: comparing o2 against o1 reverses
 * compareValues, so priority 5 comes before priority 2.
 */
package com.google.ik_sdk.load

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

/**
 * Comparator: по убыванию showPriority.
 */
internal class ShowPriorityComparator(): Comparator<IKAdapterDto> {
    override fun compare(o1: IKAdapterDto, o2: IKAdapterDto): Int {
        return compareValues(o2.showPriority, o1.showPriority)
    }
}
