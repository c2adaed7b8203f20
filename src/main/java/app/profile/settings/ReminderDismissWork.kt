package app.profile.settings

import com.example.pedometer.ui.fragments.profile.ReminderFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Dismisses the repeat-days sheet dialog.
 */
suspend fun ReminderDismissWork(fragment: ReminderFragment) {
    with(ReminderFragment) {
        (fragment.repeatDaysDialog as BottomSheetDialog).dismiss()
    }
}
