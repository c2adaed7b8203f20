/*
 * Process-wide flag; @JvmField lets Java read and write it directly.
 */
package app.callbacks

/** Whether HomeActivity's exit sheet is up; x_2 logs it when back is pressed on the home tab. */
object ExitDialogState {
    @JvmField
    var value = false
}
