/*
 * One shared lambda instance; calling r with true or false has no effect.
 */
package za

/** The health history back button's canGoBack callback (app.listeners.ClickHandler 5): the back step runs in its ad-dismissed callback, so this one does nothing. */
object j_2 {
    @JvmField
    val r: (Boolean) -> Unit = {}
}
