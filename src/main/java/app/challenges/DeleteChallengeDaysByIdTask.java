package app.challenges;

import androidx.room.f0_2;
import androidx.room.p0_2;

import java.util.concurrent.Callable;

import app.challengedays.DatabaseHolder;

import sqlite.SqlStatement;

import vi.w_2;

/**
 * Binds uniqueId at position 1 and challengeDaysId at position 2 of the statement taken from
 * handler.
 */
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
        SqlStatement acquire = ((p0_2) database.handler).acquire();
        uniqueId = this.uniqueId;
        // A null id is bound as SQL NULL instead of being passed to bindString.
        if (uniqueId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, uniqueId);
        }
        acquire.bindLong(2, this.challengeDaysId);
        ((f0_2) database.database).beginTransaction();
        // The transaction ends first, then the statement goes back to handler. Both happen even if
        // execute throws.
        try {
            acquire.execute();
            ((f0_2) database.database).setTransactionSuccessful();
            return w_2.a;
        } finally {
            ((f0_2) database.database).endTransaction();
            ((p0_2) database.handler).release(acquire);
        }
    }

    public final DatabaseHolder database;
}
