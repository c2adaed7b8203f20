/*
 * Sets a dialog window's background to a single colour drawable.
 */
package i9

import android.graphics.drawable.ColorDrawable
import android.view.Window

/** Window helpers for the home screen's dialogs. */
object WindowUtils {

    /** Gives the dialog window a plain background of the given colour (0 is transparent). */
    @JvmStatic
    fun setWindowBackground(color: Int, window: Window) {
        // A new ColorDrawable is made on every call and replaces any earlier background.
        window.setBackgroundDrawable(ColorDrawable(color))
    }
}
