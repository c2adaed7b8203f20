package app.profile.settings

import com.example.pedometer.ui.fragments.profile.ReminderFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Dismisses the object held in reminderDelegate.value.
 */
suspend fun ReminderDismissWork(fragment: ReminderFragment) {
    with(ReminderFragment) {
        (fragment.reminderDelegate as BottomSheetDialog).dismiss()
    }
}
