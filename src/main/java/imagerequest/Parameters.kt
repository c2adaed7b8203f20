package imagerequest

import ads.ValueChecks

internal data class Parameters(
    private val entries: Map<String, Any?>,
) : Iterable<Pair<String, Parameter?>> {

    /**
     * The list is built eagerly, so ValueChecks.checkEntry runs on every value before the first
     * pair is returned.
     */
    override fun iterator(): Iterator<Pair<String, Parameter?>> {
        return entries.map { (key, value) ->
            ValueChecks.checkEntry(value)
            // Only the key is carried over; the value slot stays empty
            key to null
        }.iterator()
    }

    companion object {
        @JvmField val EMPTY = Parameters(emptyMap())
    }
}
