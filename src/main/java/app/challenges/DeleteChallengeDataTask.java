package app.challenges;

import androidx.room.f0_2;
import androidx.room.p0_2;

import java.util.concurrent.Callable;

import app.challengedays.DatabaseHolder;

import sqlite.SqlStatement;

import vi.w_2;

/**
 * Binds first at position 1 and second at position 2 of the statement from stateFlow. Swapping
 * them targets different rows.
 */
public final class DeleteChallengeDataTask implements Callable {
    public final int first;

	public DeleteChallengeDataTask(DatabaseHolder databaseHolder, int i, int i2) {
        this.database = databaseHolder;
        this.first = i;
        this.second = i2;
    }

    public final int second;

	@Override
    public final Object call() {
        DatabaseHolder database = this.database;
        SqlStatement acquire = ((p0_2) database.stateFlow).acquire();
        acquire.bindLong(1, this.first);
        acquire.bindLong(2, this.second);
        ((f0_2) database.database).beginTransaction();
        // Both endTransaction and release run in finally. The statement is always returned, and a
        // failed execute is rolled back.
        try {
            acquire.execute();
            ((f0_2) database.database).setTransactionSuccessful();
            return w_2.a;
        } finally {
            ((f0_2) database.database).endTransaction();
            ((p0_2) database.stateFlow).release(acquire);
        }
    }

    public final DatabaseHolder database;
}
