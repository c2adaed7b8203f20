/*
 * Builds the health Room database once and keeps it in HealthDB.instance, so every caller shares
 * one object.
 */
package healthdata

import android.content.Context
import androidx.room.Room
import com.example.pedometer.room.health.HealthDB

class HealthDatabaseProvider {
    /**
     * Synchronized so concurrent callers build at most one database instance per provider lock.
     */
    @Synchronized
    fun getDatabase(context: Context): HealthDB {
        // A check-then-set under the provider's lock; building with the application context keeps
        // the shared instance free of any screen.
        if (HealthDB.instance == null) {
            HealthDB.instance =
                Room
                    .databaseBuilder(context.applicationContext, HealthDB::class.java, "health_database")
                    .build()
        }
        return HealthDB.instance!!
    }
}
