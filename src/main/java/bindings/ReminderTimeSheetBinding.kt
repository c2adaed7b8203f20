/*
 * Binds the reminder time sheet's root, its hour, minute and AM/PM text views, and its cancel and
 * save buttons. inflate creates the layout detached from any parent and looks up each child under
 * that one root.
 */
package bindings

import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

/**
 * Views of the reminder time sheet (reminder_time_sheet): hour and minute (edit fields), AM/PM and
 * its buttons.
 */
class ReminderTimeSheetBinding(
    val root: ConstraintLayout,
    val hourTxt: TextView,
    val minuteTxt: TextView,
    val amPmTxt: TextView,
    val cancelButton: Button,
    val saveButton: Button
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ReminderTimeSheetBinding {
            val root = inflater.inflate(R.layout.reminder_time_sheet, null, false) as ConstraintLayout
            // Every lookup uses requireViewById, which throws when an id is absent, so every
            // property is non-null once inflate returns.
            return ReminderTimeSheetBinding(
                root,
                root.requireViewById<TextView>(R.id.hour_e_txt_time_sheet),
                root.requireViewById<TextView>(R.id.minute_e_txt_time_sheet),
                root.requireViewById<TextView>(R.id.am_pm_txt_time_sheet),
                root.requireViewById<Button>(R.id.cancel_btn_time_sheet),
                root.requireViewById<Button>(R.id.save_btn_time_sheet)
            )
        }
    }
}
