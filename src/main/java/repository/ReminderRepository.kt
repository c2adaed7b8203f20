/*
 * Suspends the caller while the DAO write runs on the IO dispatcher, so it may be called from the
 * main thread. The database is fetched through ReminderDB.getInstance on every call.
 */
package repository

import android.content.Context
import com.example.pedometer.models.ReminderModel
import com.example.pedometer.room.reminders.ReminderDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Writes the reminder row of ReminderDB off the main thread. */
class ReminderRepository {
    suspend fun insertOrUpdateReminder(context: Context, reminderModel: ReminderModel) {
        withContext(Dispatchers.IO) {
            ReminderDB.getInstance(context).reminderDao().insertOrUpdateReminder(reminderModel)
        }
    }
}
