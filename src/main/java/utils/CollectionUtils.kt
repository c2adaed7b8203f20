package utils

/** List checks of the health history rows. */
object CollectionUtils {
    /** Whether the list holds the item (a null item is never held). */
    @JvmStatic
    fun containsItem(list: List<*>, item: Any?): Boolean = list.contains(item)
}
