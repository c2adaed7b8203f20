/*
 * Shared process-wide flag, false until set; Java accesses it as a static field.
 */
package app.callbacks

/** Flag the home screen clears when it is shown. */
object HomeScreenFlag {
    @JvmField
    var isActive: Boolean = false
}
