/*
 * Orders adapter entries by descending showPriority, so an entry with showPriority 3 comes before
 * one with 1.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

internal class AdapterShowPriorityComparator : Comparator<IKAdapterDto> {
      override fun compare(o1: IKAdapterDto, o2: IKAdapterDto): Int {
            return o2.showPriority.compareTo(o1.showPriority)
      }
}
