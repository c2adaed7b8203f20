/*
 * Provides the SQL for four shared statements chosen by a constructor integer: deletes from
 * challenge_days_table by uniqueId or by uniqueId plus challengeDaysId, a daySteps update matched
 * on uniqueId and currentDate, and a delete of one junction link.
 */
package app.challenges;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ChallengeDaysDeleteStatement extends SharedSQLiteStatement {
    public final int variant;

    public ChallengeDaysDeleteStatement(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.variant = i;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM challenge_days_table WHERE uniqueId = ?";
            case 1:
                return "DELETE FROM challenge_days_table WHERE uniqueId = ? AND challengeDaysId = ?";
            case 2:
                return "UPDATE challenge_days_table SET daySteps = ? WHERE uniqueId = ? AND currentDate = ?";
            // Any value other than 0, 1 or 2 lands here.
            default:
                return "DELETE FROM challenge_days_junction_table WHERE challengeDataId = ? AND challengeDaysId = ?";
        }
    }
}
