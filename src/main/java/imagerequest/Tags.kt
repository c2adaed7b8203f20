/*
 * Data class around a tag map, so equality and hashing follow the map.
 */
package imagerequest

internal data class Tags(
    private val tags: Map<String, Any?>,
) {
    companion object {
        @JvmField val EMPTY = Tags(emptyMap())
    }
}
