package app.profile.settings

import android.util.Log
import com.example.pedometer.models.ReminderModel
import com.example.pedometer.ui.fragments.profile.ReminderFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScheduleAlarmBlock(val fragment: ReminderFragment) {
    suspend fun run() {
        // The same id is stored in the model and used for scheduling, keeping the database row and
        // its alarms matched.
        val reminderId: Int = fragment.fetchReminderId()
        Log.i("checked", "reminder id: $reminderId")

        // Create a ReminderModel object
        val reminderModel = ReminderModel(
            fragment.repeatDaysBinding.monday.isChecked,
            fragment.repeatDaysBinding.tuesday.isChecked,
            fragment.repeatDaysBinding.wednesday.isChecked,
            fragment.repeatDaysBinding.thursday.isChecked,
            fragment.repeatDaysBinding.friday.isChecked,
            fragment.repeatDaysBinding.saturday.isChecked,
            fragment.repeatDaysBinding.sunday.isChecked,
            fragment.prefs.getTime(),
            reminderId,
            true
        )

        // Insert or update the reminder in the database

        fragment.dbHolder.value.insertOrUpdateReminder(fragment.requireContext(), reminderModel)

        // Scheduling runs on Main because it reads view text and may start an activity.
        withContext(Dispatchers.Main) {
            ScheduleAlarmCoroutine(fragment, reminderId).run()
        }
    }
}
