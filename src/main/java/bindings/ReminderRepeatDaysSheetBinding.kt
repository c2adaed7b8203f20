/*
 * Holds the reminder repeat-days sheet's root with one check box per weekday, Monday to Sunday,
 * plus cancel and save buttons. The companion's inflate builds the whole binding in one step: it
 * inflates the layout and then looks up every child by id under that same root. The constructor
 * therefore receives views that all belong to one inflated tree.
 */
package bindings

import android.view.LayoutInflater
import android.widget.Button
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

/** Views of the reminder repeat-days sheet (reminder_repeat_days_sheet): a check box a weekday. */
class ReminderRepeatDaysSheetBinding(
    val root: ConstraintLayout,
    val monCheck: CheckBox,
    val tueCheck: CheckBox,
    val wedCheck: CheckBox,
    val thuCheck: CheckBox,
    val friCheck: CheckBox,
    val satCheck: CheckBox,
    val sunCheck: CheckBox,
    val cancelButton: Button,
    val saveButton: Button
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ReminderRepeatDaysSheetBinding {
            // The layout is inflated with no parent and not attached, so the caller decides where
            // the sheet's root goes. The cast throws ClassCastException if the layout's root is
            // not a ConstraintLayout.
            val root = inflater.inflate(R.layout.reminder_repeat_days_sheet, null, false) as ConstraintLayout
            // requireViewById throws when an id is missing, so a layout that lacks any of these
            // views fails here instead of returning a binding with a null view.
            return ReminderRepeatDaysSheetBinding(
                root,
                root.requireViewById<CheckBox>(R.id.mon_check_repeat_sheet),
                root.requireViewById<CheckBox>(R.id.tue_check_repeat_sheet),
                root.requireViewById<CheckBox>(R.id.wed_check_repeat_sheet),
                root.requireViewById<CheckBox>(R.id.thu_check_repeat_sheet),
                root.requireViewById<CheckBox>(R.id.fri_check_repeat_sheet),
                root.requireViewById<CheckBox>(R.id.sat_check_repeat_sheet),
                root.requireViewById<CheckBox>(R.id.sun_check_repeat_sheet),
                root.requireViewById<Button>(R.id.cancel_btn_repeat_sheet),
                root.requireViewById<Button>(R.id.save_btn_repeat_sheet)
            )
        }
    }
}
