/*
 * Click listener that asks the result fragment to update its checkboxes for one of three image
 * views in the binding: type 0 uses the action view, type 1 the media view, and any other type the
 * overlay view.
 */
package app.uninstall

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.binding.ReminderBinding
import com.example.pedometer.ui.fragments.uninstallApp.UninstallResultFragment

class UninstallResultCheckListener(
    val fragment: UninstallResultFragment,
    val binding: ReminderBinding,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                fragment.updateCheckboxes(binding.actionView as AppCompatImageView)
            }

            1 -> {
                fragment.updateCheckboxes(binding.mediaView as AppCompatImageView)
            }

            else -> {
                fragment.updateCheckboxes(binding.overlayView as AppCompatImageView)
            }
        }
    }
}
