/*
 * Executes the shared statement held in the holder's handler field inside a Room transaction, with
 * a uniqueId string at position 1 and a challengeDaysId at position 2, and returns Unit. The order
 * is acquire, bind, begin, execute, commit, end and release, and the release in finally hands the
 * statement back even if execute throws.
 */
package app.challenges;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import app.challengedays.DatabaseHolder;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

public final class DeleteChallengeDaysByIdTask implements Callable {
    public final String uniqueId;

	public DeleteChallengeDaysByIdTask(DatabaseHolder databaseHolder, String str, int i) {
        this.database = databaseHolder;
        this.uniqueId = str;
        this.challengeDaysId = i;
    }

    public final int challengeDaysId;

	@Override
    public final Object call() {
        String uniqueId;
        DatabaseHolder database = this.database;
        SupportSQLiteStatement acquire = ((SharedSQLiteStatement) database.handler).acquire();
        uniqueId = this.uniqueId;
        // A null uniqueId is bound as SQL NULL. In an equality test such as uniqueId = ?, NULL
        // matches no row, so such a call changes nothing.
        if (uniqueId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, uniqueId);
        }
        acquire.bindLong(2, this.challengeDaysId);
        ((RoomDatabase) database.database).beginTransaction();
        try {
            acquire.execute();
            ((RoomDatabase) database.database).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            ((RoomDatabase) database.database).endTransaction();
            ((SharedSQLiteStatement) database.handler).release(acquire);
        }
    }

    public final DatabaseHolder database;
}
