/*
 * Orders n_2 values by field c in descending order, since b is compared before a.
 */
package com.google.ik_sdk.banner2

import vi.n_2

class EntryScoreComparator : Comparator<n_2> {
    override fun compare(a: n_2, b: n_2): Int {
        return compareValues(b.c as Comparable<*>?, a.c as Comparable<*>?)
    }
}
