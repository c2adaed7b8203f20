/*
 * Both buttons dismiss the sheet first, so it is gone before finishAffinity finishes this activity
 * and those below it with the same affinity. Any kind other than 1 counts as cancel and logs the
 * cancel event.
 */
package wa

import android.view.View
import com.example.pedometer.ui.activities.HomeActivity

/** The exit sheet's buttons: kind 0 cancel closes the sheet, kind 1 exit also closes the app. */
class ExitDialogClickListener(private val activity: HomeActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.exitDialog?.dismiss()
        if (kind == 1) {
            activity.logEvent("exit_dialog_exit_clicked")
            activity.finishAffinity()
        } else {
            activity.logEvent("exit_dialog_cancel_clicked")
        }
    }
}
