/*
 * Gives one shared Room reminder database, built the first time it's asked for.
 */
package reminder

import android.content.Context
import androidx.room.Room
import com.example.pedometer.room.reminders.ReminderDB

class ReminderDbProvider {
    @Synchronized
    fun getDatabase(context: Context): ReminderDB {
        // Later calls return the stored instance and ignore their context; the application context
        // is used to build it.
        if (ReminderDB.instance == null) {
            ReminderDB.instance =
                Room
                    .databaseBuilder(context.applicationContext, ReminderDB::class.java, "reminder_database")
                    .build()
        }
        return ReminderDB.instance!!
    }
}
