/*
 * On every click, runs the given callback and then dismisses the popup; the position only picks
 * which line is printed first.
 */
package app.repository

import android.view.View
import android.widget.PopupWindow

class PopupButtonListener(
    private val callback: () -> Any?,
    private val popupWindow: PopupWindow,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (position) {
            0 -> {
                println("Year clicked")
                callback()
                // Dismissal follows the callback, so a callback that throws leaves the popup open.
                popupWindow.dismiss()
            }
            1 -> {
                println("Month clicked")
                callback()
                popupWindow.dismiss()
            }
            else -> {
                println("Button clicked")
                callback()
                popupWindow.dismiss()
            }
        }
    }
}
