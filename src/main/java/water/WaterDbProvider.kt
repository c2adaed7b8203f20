/*
 * Lazily builds the Room water database into the static WaterDB.instance and returns that same
 * instance on later calls. The application context is passed so the database does not keep the
 * caller's activity.
 */
package water

import android.content.Context
import androidx.room.Room
import com.example.pedometer.room.water.WaterDB

class WaterDbProvider {
    /**
     * Synchronized so concurrent callers build at most one database instance per provider lock.
     */
    @Synchronized
    fun getDatabase(context: Context): WaterDB {
        if (WaterDB.instance == null) {
            WaterDB.instance =
                Room
                    .databaseBuilder(context.applicationContext, WaterDB::class.java, "water_database")
                    .build()
        }
        return WaterDB.instance!!
    }
}
