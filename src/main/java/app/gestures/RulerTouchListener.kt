/*
 * Disables the page's scrolling while a finger is on the ruler and enables it again when the
 * gesture ends.
 */
package app.gestures

import android.view.MotionEvent
import android.view.View
import app.height.HeightFragment

/**
 * The height ruler's touch listener (kind 2): while a finger is on the ruler the page does not
 * scroll, so a sideways drag moves the ruler and not the page. It lets the ruler handle the event.
 */
class RulerTouchListener(val fragment: HeightFragment, val kind: Int) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Every action other than UP and CANCEL, including DOWN and MOVE, counts as touching, so
        // each event rewrites the flag.
        val touching = event.actionMasked != MotionEvent.ACTION_UP && event.actionMasked != MotionEvent.ACTION_CANCEL
        fragment.binding.rootView.scrollingEnabled = !touching
        return false
    }
}
