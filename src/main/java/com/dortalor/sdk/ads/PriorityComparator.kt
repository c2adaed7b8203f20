/*
 * Sorts AdPayload by adRevenue from highest to lowest, with null revenues last.
 */
package com.dortalor.sdk.ads

class PriorityComparator : Comparator<AdPayload> {

    override fun compare(o1: AdPayload, o2: AdPayload): Int {
        return compareValues(o2.adRevenue, o1.adRevenue)
    }
}
