/*
 * Same descending showPriority order as ShowPriorityDescComparator; for example, 2, 9, 4 sorts to
 * 9, 4, 2, and ties compare as 0.
 */
package com.google.ik_sdk.load

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

class ShowPriorityDescComparatorAlt : Comparator<IKAdapterDto> {
    override fun compare(adapterDto1: IKAdapterDto, adapterDto2: IKAdapterDto): Int {
        return adapterDto2.showPriority.compareTo(adapterDto1.showPriority)
    }
}
