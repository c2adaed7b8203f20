/*
 * Holds one static helper that runs a checkpoint query and then reports the transaction state.
 */
package dbutil;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Database helper of the generated databases: runs the WAL checkpoint after clearAllTables.
 */
public final class DatabaseCheckpoint {
    /**
     * The private constructor means no instance can be made.
     */
    private DatabaseCheckpoint() {
    }

    /**
     * Runs the checkpoint query and closes its cursor; returns whether a transaction is still open,
     * in which case the caller must not VACUUM.
     */
    public static boolean canCheckpoint(SupportSQLiteDatabase database, String sql) {
        // Only running the query matters; its rows are never read and the cursor is closed at
        // once.
        Cursor cursor = database.query(sql);
        cursor.close();
        return database.inTransaction();
    }
}
