package app.uninstall

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.binding.ReminderBinding
import com.example.pedometer.ui.fragments.uninstallApp.UninstallResultFragment

/**
 * The type value picks which of the three check images to toggle; any value other than 0 or 1
 * toggles the third.
 */
class UninstallResultCheckListener(
    val fragment: UninstallResultFragment,
    val binding: ReminderBinding,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // The cast throws ClassCastException if the bound view is not an
                // AppCompatImageView.
                fragment.toggleCheck(binding.checkedUnCheckedBtn1 as AppCompatImageView)
            }

            1 -> {
                fragment.toggleCheck(binding.checkedUnCheckedBtn2 as AppCompatImageView)
            }

            else -> {
                fragment.toggleCheck(binding.checkedUnCheckedBtn3 as AppCompatImageView)
            }
        }
    }
}
