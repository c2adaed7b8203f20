/*
 * Orders adapters by showPriority from highest to lowest by comparing the second argument against
 * the first. For example, priorities 1, 5, 3 sort to 5, 3, 1.
 */
package com.google.ik_sdk.load

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

class ShowPriorityDescComparator : Comparator<IKAdapterDto> {
    override fun compare(adapterDto1: IKAdapterDto, adapterDto2: IKAdapterDto): Int {
        return adapterDto2.showPriority.compareTo(adapterDto1.showPriority)
    }
}
