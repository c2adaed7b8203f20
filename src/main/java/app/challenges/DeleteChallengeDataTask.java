/*
 * Executes the shared statement held in the holder's stateFlow field inside a Room transaction,
 * with two integers bound at positions 1 and 2, and returns Unit. The statement is acquired before
 * the transaction and released in finally after the transaction ends, so it goes back to the
 * holder even when execute throws.
 */
package app.challenges;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import app.challengedays.DatabaseHolder;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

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
        SupportSQLiteStatement acquire = ((SharedSQLiteStatement) database.stateFlow).acquire();
        // Both values are bound before the transaction begins, so the statement's SQL must take
        // exactly two parameters in this order.
        acquire.bindLong(1, this.first);
        acquire.bindLong(2, this.second);
        ((RoomDatabase) database.database).beginTransaction();
        try {
            acquire.execute();
            ((RoomDatabase) database.database).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            ((RoomDatabase) database.database).endTransaction();
            ((SharedSQLiteStatement) database.stateFlow).release(acquire);
        }
    }

    public final DatabaseHolder database;
}
