/*
 * Saves the reminder being edited in a ReminderFragment and then refreshes the reminder list. save
 * must be called from a coroutine: it reads the id, builds the model on the main thread and writes
 * it through the reminder DAO on the caller's dispatcher. The refresh runs back on the main
 * thread.
 */
package app.profile.settings

import android.util.Log
import com.example.pedometer.models.ReminderModel
import com.example.pedometer.room.reminders.ReminderDB
import com.example.pedometer.ui.fragments.profile.ReminderFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReminderSaver(private val fragment: ReminderFragment) {

    suspend fun save() {
        val reminderId = fragment.fetchReminderId()
        Log.i("checked", "reminder id: $reminderId")

        // Retrieve and store reminder in DB
        val reminder: ReminderModel? = withContext(Dispatchers.Main) {
            // A null reminder skips the database write, but the refresh below still runs.
            getReminderById(fragment, reminderId)
        }

        reminder?.let {
            fragment.dbHolder.let { repo ->
                ReminderDB.getInstance(fragment.requireContext()).reminderDao().insertOrUpdateReminder(it)
            }
        }

        // Refresh reminders
        withContext(Dispatchers.Main) {
            refreshRemindersAction(fragment)
        }
    }
}
