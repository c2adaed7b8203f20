package app.challenges;

import androidx.room.f0_2;
import androidx.room.j_2;
import androidx.room.k_2;

import com.example.pedometer.models.ChallengeDaysModel;

import java.util.concurrent.Callable;

import app.challengedays.DatabaseHolder;

import vi.w_2;

/**
 * Writes one ChallengeDaysModel. Variant 0 and every other value use different writers on the same
 * database.
 */
public final class ChallengeDaysWriteTask implements Callable {
    public final int variant;

	@Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                w_2 updated = writeChallengeDays();
                return updated;
            // Every non-zero variant goes through insert.
            default:
                w_2 inserted = writeChallengeDays();
                return inserted;
        }
    }

	public final DatabaseHolder database;

    public ChallengeDaysWriteTask(DatabaseHolder databaseHolder, ChallengeDaysModel days, int i) {
        this.variant = i;
        this.database = databaseHolder;
        this.days = days;
    }

    public final ChallengeDaysModel days;

    public final w_2 writeChallengeDays() {
        w_2 unit = w_2.a;
        ChallengeDaysModel challengeDays;
        DatabaseHolder database;
        switch (this.variant) {
            case 0:
                challengeDays = this.days;
                database = this.database;
                ((f0_2) database.database).beginTransaction();
                try {
                    ((j_2) database.pending).a(challengeDays);
                    ((f0_2) database.database).setTransactionSuccessful();
                    return unit;
                } finally {
                    ((f0_2) database.database).endTransaction();
                }
            default:
                challengeDays = this.days;
                database = this.database;
                ((f0_2) database.database).beginTransaction();
                try {
                    ((k_2) database.cache).insert(challengeDays);
                    ((f0_2) database.database).setTransactionSuccessful();
                    return unit;
                } finally {
                    ((f0_2) database.database).endTransaction();
                }
        }
    }
}
