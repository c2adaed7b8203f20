/*
 * Wraps a list of Topic values and compares them by size plus set of distinct topics; hashCode
 * uses the same set, so equal objects hash alike.
 */
package topics

import java.util.Objects

/** Holds a list of topics; equality ignores their order. */
class Topics internal constructor(val topics: List<Topic>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Topics) return false

        // Both sizes and distinct topics must match, so [a, a, b] equals [a, b, b] but not [a, b].
        return this.topics.size == other.topics.size && this.topics.toHashSet() == other.topics.toHashSet()
    }

    override fun hashCode(): Int {
        return Objects.hash(topics.toHashSet())
    }

    override fun toString(): String {
        return "Topics=$topics"
    }
}
