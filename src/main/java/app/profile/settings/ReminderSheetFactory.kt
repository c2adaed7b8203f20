/*
 * Each invoke builds or shows one piece of the reminder screen chosen by kind, wiring click
 * listeners onto the bindings it inflates. Kinds 3 and 7, and any kind not listed, fall to the
 * else branch and get a new BottomSheetDialog with the SheetDialog style on every call. Kinds 0
 * and 1 return Unit after showing their sheet.
 */
package app.profile.settings

import app.prefs.PreferenceStore
import bindings.ReminderTimeSheetBinding
import bindings.ReminderRepeatDaysSheetBinding
import com.example.pedometer.ui.fragments.profile.ReminderFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import repository.ReminderRepository
import android.view.View

/**
 * The reminder screen's lazies and sheets, by kind: 0 shows the repeat-days sheet, 1 the time
 * sheet; 2 the time sheet binding, 3 its dialog; 4 the preference store; 5 the reminder
 * repository; 6 the repeat-days binding, 7 its dialog.
 */
class ReminderSheetFactory(val fragment: ReminderFragment, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> showSheet(fragment.repeatDaysDialog, fragment.getRepeatDaysBinding().root)
            1 -> showSheet(fragment.timeSheetDialog, fragment.getTimeBinding().root)
            2 -> ReminderTimeSheetBinding.inflate(fragment.layoutInflater).also {
                it.amPmTxt.setOnClickListener(ReminderClickListener(fragment, 3))
                it.cancelButton.setOnClickListener(ReminderClickListener(fragment, 2))
                it.saveButton.setOnClickListener(ReminderClickListener(fragment, 4))
            }
            4 -> PreferenceStore(fragment.requireContext())
            5 -> ReminderRepository()
            6 -> ReminderRepeatDaysSheetBinding.inflate(fragment.layoutInflater).also {
                // The repeat-days cancel button only dismisses the dialog and goes through no
                // ReminderClickListener.
                it.cancelButton.setOnClickListener { fragment.repeatDaysDialog.dismiss() }
                it.saveButton.setOnClickListener(ReminderClickListener(fragment, 1))
            }
            else -> BottomSheetDialog(fragment.requireContext(), R.style.SheetDialog)
        }
    }

    /**
     * Content is attached only while it has no parent. A View can have one parent, so setting it
     * again on a later showing would throw IllegalStateException; later showings reuse the view
     * already attached.
     */
    private fun showSheet(dialog: BottomSheetDialog, content: View) {
        if (content.parent == null) dialog.setContentView(content)
        dialog.show()
    }
}
