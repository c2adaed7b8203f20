/*
 * Each tap builds a fresh ReminderSheetFactory for the fragment and invokes it at once, keeping
 * nothing between taps.
 */
package reminder

import android.view.View
import app.profile.settings.ReminderSheetFactory
import com.example.pedometer.ui.fragments.profile.ReminderFragment

/** The edit icon of the reminder time row: opens the time sheet, as the row itself does. */
class CollapseBackupLog(val fragment: ReminderFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        ReminderSheetFactory(fragment, 1).invoke()
    }
}
