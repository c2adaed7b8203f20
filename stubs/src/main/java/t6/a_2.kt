// Stand-in for the library's "no value yet" marker that app.ui.core.ActionCollector's single-element collector compares against.
package t6

object a_2 {
    @JvmField
    val f: Any = Any()
}
