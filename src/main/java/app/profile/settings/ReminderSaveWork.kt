package app.profile.settings

import android.util.Log
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.example.pedometer.models.ReminderModel
import com.example.pedometer.ui.fragments.profile.ReminderFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlin.jvm.internal.Ref

/**
 * Reads the day checkboxes, shows the chosen days in repeatDaysText and stores a ReminderModel
 * with the current reminder time and alarmId in dayCheckState.element for the caller to read back.
 */
suspend fun ReminderSaveWork(fragment : ReminderFragment, dayCheckState : Ref.ObjectRef<ReminderModel>, alarmId : Int){
    with(ReminderFragment.REMINDER_TAG) {
        // Monday to Sunday order here fixes the order of the names in the joined text.
        val checkBoxes = listOf(
            fragment.repeatDaysBinding.mondayCheckBox,
            fragment.repeatDaysBinding.tuesdayCheckBox,
            fragment.repeatDaysBinding.wednesdayCheckBox,
            fragment.repeatDaysBinding.thursdayCheckBox,
            fragment.repeatDaysBinding.fridayCheckBox,
            fragment.repeatDaysBinding.saturdayCheckBox,
            fragment.repeatDaysBinding.sundayCheckBox
        )

        val selectedDays = ArrayList<String>()

        for (checkBox in checkBoxes) {
            if (checkBox.isChecked) {

                Log.i("checked", "checkboxes: ${checkBox.text}")
                    // The checkbox label is used as the day name; with labels Mon and Wed checked,
                    // the text becomes "Mon, Wed".
                    selectedDays.add(checkBox.text.toString())
            }

            }
        Log.i("checked", "repeatDaysBottomSheetListener: $selectedDays")
        if (selectedDays.isNotEmpty()) {
            with(fragment.binding) {

                (repeatDaysText as TextView).text = selectedDays.joinToString(", ")
                dayCheckState.element = ReminderModel (fragment.repeatDaysBinding.mondayCheckBox.isChecked,fragment.repeatDaysBinding.tuesdayCheckBox.isChecked,fragment.repeatDaysBinding.wednesdayCheckBox.isChecked,
                    fragment.repeatDaysBinding.thursdayCheckBox.isChecked,fragment.repeatDaysBinding.fridayCheckBox.isChecked, fragment.repeatDaysBinding.saturdayCheckBox.isChecked, fragment.repeatDaysBinding.sundayCheckBox.isChecked,
                    fragment.prefs.reminderTime(), alarmId)

            }
        } else {
            // With no day checked, the reminder switch is turned off and the stored model has all
            // seven days false, keeping the current time and alarmId.
            with(fragment.binding) {
                (repeatDaysText as TextView).text = fragment.getString(R.string.no_days_selected)
                (reminderSwitch as SwitchCompat).isChecked = false
                selectedDays.clear()
                dayCheckState.element = ReminderModel (fragment.repeatDaysBinding.mondayCheckBox.isChecked,fragment.repeatDaysBinding.tuesdayCheckBox.isChecked,fragment.repeatDaysBinding.wednesdayCheckBox.isChecked,
                        fragment.repeatDaysBinding.thursdayCheckBox.isChecked,fragment.repeatDaysBinding.fridayCheckBox.isChecked, fragment.repeatDaysBinding.saturdayCheckBox.isChecked, fragment.repeatDaysBinding.sundayCheckBox.isChecked,
                    fragment.prefs.reminderTime(), alarmId)
                (repeatDaysText as TextView).text = "-"
            }
        }


    }
}
