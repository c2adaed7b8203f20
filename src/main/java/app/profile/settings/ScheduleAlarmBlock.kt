/*
 * Saves the current reminder and schedules its alarms. It fetches the reminder id, stores a
 * ReminderModel built from the repeat-day checkboxes and the saved time, then switches to the main
 * thread to run ScheduleAlarmCoroutine with the same id.
 */
package app.profile.settings

import android.util.Log
import com.example.pedometer.models.ReminderModel
import com.example.pedometer.ui.fragments.profile.ReminderFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Launched as a coroutine block by the reminder switch (CheckedChangeListener kind 2). */
class ScheduleAlarmBlock(val fragment: ReminderFragment, val continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Ignores the scope and delegates to run, as CancelAlarmBlock does.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Fetching the id first lets the stored reminder and the alarms scheduled afterwards share
        // one id.
        val reminderId: Int = fragment.fetchReminderId()
        // The model takes the seven checkboxes in order Monday to Sunday, followed by the saved
        // time, the id and a true flag.
        Log.i("checked", "reminder id: $reminderId")

        // Create a ReminderModel object
        val reminderModel = ReminderModel(
            fragment.repeatDaysBinding.monCheck.isChecked,
            fragment.repeatDaysBinding.tueCheck.isChecked,
            fragment.repeatDaysBinding.wedCheck.isChecked,
            fragment.repeatDaysBinding.thuCheck.isChecked,
            fragment.repeatDaysBinding.friCheck.isChecked,
            fragment.repeatDaysBinding.satCheck.isChecked,
            fragment.repeatDaysBinding.sunCheck.isChecked,
            fragment.getPrefs().getTime(),
            reminderId,
            true
        )

        // Insert or update the reminder in the database

        fragment.dbHolder.insertOrUpdateReminder(fragment.requireContext(), reminderModel)

        // Runs only after insertOrUpdateReminder returns, so the database write comes before any
        // alarm is set.
        withContext(Dispatchers.Main) {
            ScheduleAlarmCoroutine(fragment, reminderId).run()
        }
    }
}
