/*
 * Restores a stored reminder into the repeat-days sheet. Each weekday checkbox is set from its
 * saved flag. fragment.selectedDays is rebuilt as localized day names in Monday-to-Sunday order.
 * Finally, ShowCheckedDaysCoroutine runs on the main dispatcher.
 */
package app.profile.settings

import android.util.Log
import com.example.pedometer.ui.fragments.profile.ReminderFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ReminderLoadWork(fragment: ReminderFragment) {
    // With no stored reminder there is nothing to restore.
    val reminders = fragment.loadReminder(fragment.requireContext()) ?: return
    Log.i("checked", "reminders: $reminders")
    // These checkbox and list updates run on the caller's dispatcher. Only the final step switches
    // to Main.
    with(ReminderFragment) {
        with(fragment.repeatDaysBinding) {
            monCheck.isChecked = reminders.monday
            tueCheck.isChecked = reminders.tuesday
            wedCheck.isChecked = reminders.wednesday
            thuCheck.isChecked = reminders.thursday
            friCheck.isChecked = reminders.friday
            satCheck.isChecked = reminders.saturday
            sunCheck.isChecked = reminders.sunday
        }
        // A fresh list replaces the old one, so loading again never duplicates days.
        fragment.selectedDays = ArrayList()

        // The order is fixed from Monday to Sunday. For example, monday and friday set gives the
        // mon and fri strings in that order.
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
    // This runs only after selectedDays is fully rebuilt, so it sees the restored list.
    withContext(Dispatchers.Main){
        ShowCheckedDaysCoroutine(fragment).run()
    }
}
