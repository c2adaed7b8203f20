/*
 * Same ordering as AdapterShowPriorityComparator: adapter entries with a higher showPriority sort
 * first, so 4 precedes 2.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

internal class AdapterShowPriorityComparatorB : Comparator<IKAdapterDto> {
      override fun compare(o1: IKAdapterDto, o2: IKAdapterDto): Int {
            return o2.showPriority.compareTo(o1.showPriority)
      }
}
