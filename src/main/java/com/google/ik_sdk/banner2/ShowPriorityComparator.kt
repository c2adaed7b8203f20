package com.google.ik_sdk.banner2

// Orders by the third component, highest first.
internal class ShowPriorityComparator : Comparator<Triple<*, *, *>> {
    override fun compare(before: Triple<*, *, *>, after: Triple<*, *, *>): Int {
        // compareValues ranks null lowest, so with the arguments swapped, nulls sort last. A third
        // value that is not Comparable throws ClassCastException.
        return compareValues(after.third as Comparable<*>?, before.third as Comparable<*>?)
    }
}
