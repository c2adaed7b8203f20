/*
 * Shows the health history fragment's delete button when visible is true and removes it from the
 * layout with View.GONE otherwise.
 */
package app.history

import android.view.View
import android.widget.ImageView
import com.example.pedometer.ui.fragments.health.HealthHistoryFragment

class SelectionCallback(
    val fragment: HealthHistoryFragment,
) {

    fun setIconVisible(visible: Boolean) {
        if (visible) {
            fragment.binding.deleteButton.visibility = View.VISIBLE
        } else {
            fragment.binding.deleteButton.visibility = View.GONE
        }
    }
}
