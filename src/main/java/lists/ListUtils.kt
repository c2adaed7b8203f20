package lists

/** List copies of the health history's group averages. */
object ListUtils {
    /** A copy of the list, so summing it never walks the list the adapter holds. */
    @JvmStatic
    fun copyList(list: List<*>): List<Any?> = ArrayList(list)
}
