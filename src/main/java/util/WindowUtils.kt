/*
 * reset overwrites any value already stored under key in the given map.
 */
package util

/** Puts one value under a challenge id in the step service's per-challenge maps. */
object WindowUtils {
    fun reset(value: Int, entry: MutableMap<String, Int>, key: String) {
        entry[key] = value
    }
}
