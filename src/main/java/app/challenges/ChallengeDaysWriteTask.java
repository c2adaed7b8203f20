/*
 * Writes one ChallengeDaysModel inside a Room transaction and returns Unit, so it can run as a
 * Callable on whatever executes database work. Variant 0 passes the model to the
 * deletion-or-update adapter stored in the holder's pending field. Any other variant inserts it
 * through the insertion adapter stored in the cache field. The transaction commits only when the
 * adapter call returns normally.
 */
package app.challenges;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import com.example.pedometer.models.ChallengeDaysModel;

import java.util.concurrent.Callable;

import app.challengedays.DatabaseHolder;

import kotlin.Unit;

public final class ChallengeDaysWriteTask implements Callable {
    public final int variant;

	@Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                Unit updated = writeChallengeDays();
                return updated;
            default:
                Unit inserted = writeChallengeDays();
                return inserted;
        }
    }

	/**
	 * Holder whose database, pending and cache fields are cast to Room types on each write. Those
	 * casts throw if the fields hold other types.
	 */
	public final DatabaseHolder database;

    public ChallengeDaysWriteTask(DatabaseHolder databaseHolder, ChallengeDaysModel days, int i) {
        this.variant = i;
        this.database = databaseHolder;
        this.days = days;
    }

    public final ChallengeDaysModel days;

    /**
     * The same model and holder are used on both paths. Only the adapter differs.
     */
    public final Unit writeChallengeDays() {
        Unit unit = Unit.INSTANCE;
        ChallengeDaysModel challengeDays;
        DatabaseHolder database;
        switch (this.variant) {
            case 0:
                challengeDays = this.days;
                database = this.database;
                ((RoomDatabase) database.database).beginTransaction();
                // setTransactionSuccessful is reached only if handle returns. If it throws, the
                // finally block ends the transaction without that mark, and Room rolls the change
                // back.
                try {
                    ((EntityDeletionOrUpdateAdapter) database.pending).handle(challengeDays);
                    ((RoomDatabase) database.database).setTransactionSuccessful();
                    return unit;
                } finally {
                    ((RoomDatabase) database.database).endTransaction();
                }
            default:
                challengeDays = this.days;
                database = this.database;
                ((RoomDatabase) database.database).beginTransaction();
                // insert throws on a constraint failure under the adapter's conflict policy. The
                // transaction is then left unmarked and rolled back in finally.
                try {
                    ((EntityInsertionAdapter) database.cache).insert(challengeDays);
                    ((RoomDatabase) database.database).setTransactionSuccessful();
                    return unit;
                } finally {
                    ((RoomDatabase) database.database).endTransaction();
                }
        }
    }
}
