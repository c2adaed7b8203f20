/*
 * Builds the blood sugar Room database on the first request; after that it returns the one
 * instance stored on BloodSugarDB.
 */
package healthdata;

import android.content.Context;

import androidx.room.Room;

import com.example.pedometer.room.health.BloodSugarDB;

public final class DialogDismissListener {
    /**
     * Synchronized so concurrent callers build at most one database instance per provider lock.
     */
    public synchronized BloodSugarDB getDatabase(Context context) {
        if (BloodSugarDB.access$getInstance$cp() == null) {
            // Built from the application context, so the shared instance never holds on to a
            // screen's context.
            BloodSugarDB.access$setInstance$cp(Room.databaseBuilder(context.getApplicationContext(), BloodSugarDB.class, "blood_sugar_database").build());
        }
        return BloodSugarDB.access$getInstance$cp();
    }
}
