/*
 * Creates the weight Room database when none is stored on WeightDB, and from then on hands back
 * the stored one.
 */
package healthdata;

import android.content.Context;

import androidx.room.Room;

import com.example.pedometer.room.health.WeightDB;

public final class GetListContinuation {
    /**
     * Synchronized so concurrent callers build at most one database instance per provider lock.
     */
    public synchronized WeightDB getDatabase(Context context) {
        if (WeightDB.access$getInstance$cp() == null) {
            // The application context is used, so the database kept for the whole process refers
            // to no single screen.
            WeightDB.access$setInstance$cp(Room.databaseBuilder(context.getApplicationContext(), WeightDB.class, "weight_database").build());
        }
        return WeightDB.access$getInstance$cp();
    }
}
