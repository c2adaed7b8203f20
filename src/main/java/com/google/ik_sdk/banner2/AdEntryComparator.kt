package com.google.ik_sdk.banner2


/**
 * Sorts by the second field (the show priority) in descending order, because b is compared before a.
 */
class AdEntryComparator : Comparator<Triple<*, *, *>> {
    override fun compare(a: Triple<*, *, *>, b: Triple<*, *, *>): Int {
        return compareValues(b.second as Comparable<*>?, a.second as Comparable<*>?)
    }
}
