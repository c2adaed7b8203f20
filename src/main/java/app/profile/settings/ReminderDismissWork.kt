package app.profile.settings

import com.example.pedometer.ui.fragments.profile.ReminderFragment

/**
 * Dismisses the object held in reminderDelegate.value.
 */
suspend fun ReminderDismissWork(fragment: ReminderFragment) {
    with(ReminderFragment.REMINDER_TAG) {
        fragment.reminderDelegate.value.dismiss()
    }
}
