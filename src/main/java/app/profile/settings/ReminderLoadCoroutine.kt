/*
 * Restores a saved weekly reminder into the reminder screen. run loads the stored reminder and
 * copies each weekday flag onto the matching checkbox. It then rebuilds the fragment's
 * selectedDays list from the same flags in Monday-to-Sunday order. Last, on the main thread, it
 * writes the joined day labels into the summary text. The checkbox and list updates run on the
 * caller's dispatcher, before the switch to Main.
 */
package app.profile.settings

import android.util.Log
import android.widget.TextView
import com.example.pedometer.ui.fragments.profile.ReminderFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReminderLoadCoroutine(private val reminderFragment: ReminderFragment) {

    suspend fun run() {

        // requireContext throws IllegalStateException if the fragment is no longer attached.
        // With no stored reminder there is nothing to restore.
        val reminders = this.reminderFragment.loadReminder(reminderFragment.requireContext()) ?: return

        Log.i("checked", "reminders: $reminders")

        // Setting isChecked also invokes any OnCheckedChangeListener already attached to the box.
        reminderFragment.repeatDaysBinding.monCheck.isChecked = reminders.monday
        reminderFragment.repeatDaysBinding.tueCheck.isChecked = reminders.tuesday
        reminderFragment.repeatDaysBinding.wedCheck.isChecked = reminders.wednesday
        reminderFragment.repeatDaysBinding.thuCheck.isChecked = reminders.thursday
        reminderFragment.repeatDaysBinding.friCheck.isChecked = reminders.friday
        reminderFragment.repeatDaysBinding.satCheck.isChecked = reminders.saturday
        reminderFragment.repeatDaysBinding.sunCheck.isChecked = reminders.sunday

        // A fresh list replaces the old one, so days from an earlier load never pile up, and an
        // old reference to the list no longer sees changes.
        reminderFragment.selectedDays = mutableListOf()
        // Labels come from string resources and follow the week order. For example, with only
        // Monday and Friday set the list holds the mon label, then the fri label.
        if (reminders.monday) {
            reminderFragment.selectedDays.add(reminderFragment.getString(R.string.mon))
        }
        if (reminders.tuesday) {
            reminderFragment.selectedDays.add(reminderFragment.getString(R.string.tue))
        }
        if (reminders.wednesday) {
            reminderFragment.selectedDays.add(reminderFragment.getString(R.string.wed))
        }
        if (reminders.thursday) {
            reminderFragment.selectedDays.add(reminderFragment.getString(R.string.thu))
        }
        if (reminders.friday) {
            reminderFragment.selectedDays.add(reminderFragment.getString(R.string.fri))
        }
        if (reminders.saturday) {
            reminderFragment.selectedDays.add(reminderFragment.getString(R.string.sat))
        }
        if (reminders.sunday) {
            reminderFragment.selectedDays.add(reminderFragment.getString(R.string.sun))
        }

        // The summary text is written on Main, after all the days have been collected.
        withContext(Dispatchers.Main) {
            Log.i("checked", "checked days: ${reminderFragment.selectedDays}")
            // No flags set gives an empty list, which shows "-". Otherwise the labels are joined
            // with ", ", so three days give three labels separated by two commas.
            if (reminderFragment.selectedDays.isEmpty()) {
                (reminderFragment.binding.overlayView as TextView).text="-"
            }
            else {
                (reminderFragment.binding.overlayView as TextView).text=(reminderFragment.selectedDays).joinToString(", ")
            }
        }
    }

}
