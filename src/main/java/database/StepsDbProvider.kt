/*
 * Builds the Room steps database on the first request and keeps it in StepsDB.instance, so every
 * later call returns that same object.
 */
package database

import android.content.Context
import androidx.room.Room
import com.example.pedometer.room.steps.StepsDB

class StepsDbProvider {
    /**
     * Synchronized so concurrent callers build at most one database instance per provider lock.
     */
    @Synchronized
    fun getDatabase(context: Context): StepsDB {
        // The application context is passed so the shared instance keeps no reference to a screen.
        if (StepsDB.instance == null) {
            StepsDB.instance =
                Room
                    .databaseBuilder(context.applicationContext, StepsDB::class.java, "steps_database")
                    .build()
        }
        return StepsDB.instance!!
    }
}
