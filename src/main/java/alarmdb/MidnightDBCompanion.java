/*
 * Lazily builds the single MidnightDB, named midnight_database, and stores it in MidnightDB's
 * static instance slot.
 */
package alarmdb;

import android.content.Context;

import androidx.room.Room;

import com.example.pedometer.room.alarms.MidnightDB;

public final class MidnightDBCompanion {
    /**
     * Synchronized so concurrent callers build at most one database instance per provider lock.
     */
    public synchronized MidnightDB getDatabase(Context context) {
        // Building from the application context means the database never holds on to a caller's
        // activity.
        if (MidnightDB.access$getInstance$cp() == null) {
            MidnightDB.access$setInstance$cp(Room.databaseBuilder(context.getApplicationContext(), MidnightDB.class, "midnight_database").build());
        }
        return MidnightDB.access$getInstance$cp();
    }
}
