/*
 * Scans the values in the map's iteration order and stops once batchSize are kept, so a batchSize
 * of zero or less gives an empty set. Equal values are kept once.
 */
package b7

import l6.a_2

/** A map's values found by their key. */
object MapValueFinder {
    /** The values of [map] whose key ([keySelector]) is [key], at most [batchSize] of them. */
    @JvmStatic
    fun valuesWithKey(map: HashMap<*, *>, key: String, keySelector: a_2, batchSize: Int): HashSet<Any?> {
        val found = HashSet<Any?>()
        for (value in map.values) {
            if (found.size >= batchSize) break
            if (keySelector.a(value) == key) found.add(value)
        }
        return found
    }
}
