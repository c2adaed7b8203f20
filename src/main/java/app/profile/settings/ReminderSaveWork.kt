/*
 * Reads the seven weekday checkboxes and shows the checked days' labels in overlayView. It then
 * stores a new ReminderModel, built from the checkbox states, the saved time in prefs and alarmId,
 * into the caller's dayCheckState ref. With no day checked, it shows "-" and turns off the badge
 * switch.
 */
package app.profile.settings

import android.util.Log
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.example.pedometer.models.ReminderModel
import com.example.pedometer.ui.fragments.profile.ReminderFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlin.jvm.internal.Ref

suspend fun ReminderSaveWork(fragment : ReminderFragment, dayCheckState : Ref.ObjectRef<ReminderModel>, alarmId : Int){
    with(ReminderFragment) {
        // The list runs from Monday to Sunday, which fixes the order of labels in the joined text.
        val checkBoxes = listOf(
            fragment.repeatDaysBinding.monCheck,
            fragment.repeatDaysBinding.tueCheck,
            fragment.repeatDaysBinding.wedCheck,
            fragment.repeatDaysBinding.thuCheck,
            fragment.repeatDaysBinding.friCheck,
            fragment.repeatDaysBinding.satCheck,
            fragment.repeatDaysBinding.sunCheck
        )

        val selectedDays = ArrayList<String>()

        for (checkBox in checkBoxes) {
            if (checkBox.isChecked) {

                Log.i("checked", "checkboxes: ${checkBox.text}")
                    // The checkbox's own label is used, so the shown text follows the layout's
                    // strings.
                    selectedDays.add(checkBox.text.toString())
            }

            }
        Log.i("checked", "repeatDaysBottomSheetListener: $selectedDays")
        if (selectedDays.isNotEmpty()) {
            with(fragment.binding) {

                (overlayView as TextView).text = selectedDays.joinToString(", ")
                // Arguments go Monday to Sunday, then time, then alarmId. Because dayCheckState is
                // a ref, the caller reads this model after the call returns.
                dayCheckState.element = ReminderModel (fragment.repeatDaysBinding.monCheck.isChecked,fragment.repeatDaysBinding.tueCheck.isChecked,fragment.repeatDaysBinding.wedCheck.isChecked,
                    fragment.repeatDaysBinding.thuCheck.isChecked,fragment.repeatDaysBinding.friCheck.isChecked, fragment.repeatDaysBinding.satCheck.isChecked, fragment.repeatDaysBinding.sunCheck.isChecked,
                    fragment.getPrefs().getTime(), alarmId)

            }
        } else {
            // The no_days_selected text set first is replaced by "-" further down, so "-" is what
            // remains on screen.
            with(fragment.binding) {
                (overlayView as TextView).text = fragment.getString(R.string.no_days_selected)
                (badgeView as SwitchCompat).isChecked = false
                selectedDays.clear()
                dayCheckState.element = ReminderModel (fragment.repeatDaysBinding.monCheck.isChecked,fragment.repeatDaysBinding.tueCheck.isChecked,fragment.repeatDaysBinding.wedCheck.isChecked,
                        fragment.repeatDaysBinding.thuCheck.isChecked,fragment.repeatDaysBinding.friCheck.isChecked, fragment.repeatDaysBinding.satCheck.isChecked, fragment.repeatDaysBinding.sunCheck.isChecked,
                    fragment.getPrefs().getTime(), alarmId)
                (overlayView as TextView).text = "-"
            }
        }


    }
}
