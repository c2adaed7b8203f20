package app.profile.settings

import android.util.Log
import com.example.pedometer.ui.fragments.profile.ReminderFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Restores the saved repeat days into the seven checkboxes, rebuilds fragment.selectedDays, then
 * shows the checked days on the main thread.
 */
suspend fun ReminderLoadWork(fragment: ReminderFragment) {
    val reminders = fragment.loadReminder(fragment.requireContext())
    Log.i("checked", "reminders: $reminders")
    with(ReminderFragment.REMINDER_TAG) {
        with(fragment.repeatDaysBinding) {
            mondayCheckBox.isChecked = reminders.monday
            tuesdayCheckBox.isChecked = reminders.tuesday
            wednesdayCheckBox.isChecked = reminders.wednesday
            thursdayCheckBox.isChecked = reminders.thursday
            fridayCheckBox.isChecked = reminders.friday
            saturdayCheckBox.isChecked = reminders.saturday
            sundayCheckBox.isChecked = reminders.sunday
        }
        // A fresh list replaces any earlier selection, so loading again does not duplicate days.
        fragment.selectedDays = ArrayList()

        // Days are added from Monday to Sunday using the localized short names, so the list always
        // follows week order.
        if (reminders.monday)
            fragment.selectedDays.add(fragment.getString(R.string.mon))
        if (reminders.tuesday)
            fragment.selectedDays.add(fragment.getString(R.string.tue))
        if (reminders.wednesday)
            fragment.selectedDays.add(fragment.getString(R.string.wed))
        if (reminders.thursday)
            fragment.selectedDays.add(fragment.getString(R.string.thu))
        if (reminders.friday)
            fragment.selectedDays.add(fragment.getString(R.string.fri))
        if (reminders.saturday)
            fragment.selectedDays.add(fragment.getString(R.string.sat))
        if (reminders.sunday)
            fragment.selectedDays.add(fragment.getString(R.string.sun))
    }
    // ShowCheckedDaysCoroutine updates views, so it must run on the main dispatcher.
    withContext(Dispatchers.Main){
        ShowCheckedDaysCoroutine(fragment)
    }
}
