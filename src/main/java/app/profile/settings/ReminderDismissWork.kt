/*
 * Closes the fragment's repeatDaysDialog and does nothing else: no state is saved or reset.
 */
package app.profile.settings

import com.example.pedometer.ui.fragments.profile.ReminderFragment

/**
 * Dismisses the repeat-days sheet dialog.
 */
suspend fun ReminderDismissWork(fragment: ReminderFragment) {
    with(ReminderFragment) {
        fragment.repeatDaysDialog.dismiss()
    }
}
