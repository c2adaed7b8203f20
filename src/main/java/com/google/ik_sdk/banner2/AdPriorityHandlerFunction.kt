package com.google.ik_sdk.banner2

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto

/**
 * Dùng baseComparator trước; nếu bằng nhau thì sắp xếp giảm dần theo adPriority (null coi như 0).
 */
internal class AdPriorityHandlerFunction(
    private val baseComparator: Comparator<Triple<String, String?, IKAdUnitDto>>
) : Comparator<Triple<String, String?, IKAdUnitDto>> {
    /**
     * Equal base results are ordered by adPriority, highest first. Reading o2 before o1 makes the
     * order descending. With priorities 5 and 2, compare returns 2.compareTo(5) = -1, so 5 sorts
     * first.
     */
    override fun compare(
        o1: Triple<String, String?, IKAdUnitDto>,
        o2: Triple<String, String?, IKAdUnitDto>
    ): Int {
        // Trước tiên so sánh theo baseComparator
        val baseResult = baseComparator.compare(o1, o2)
        if (baseResult != 0) return baseResult

        // Nếu bằng nhau, so sánh adPriority giảm dần (null coi như 0)
        val p1 = o2.third.adPriority ?: 0
        val p2 = o1.third.adPriority ?: 0
        return p1.compareTo(p2)
    }
}
