/*
 * Supplies the SQL text for six shared Room statements on challenges_data_table, picked by an
 * integer fixed at construction: two progress updates, a steps-only update and three deletes keyed
 * by different columns. Room compiles the text from createQuery and then reuses the compiled
 * statement, and since variant is final, each instance always yields the same SQL.
 */
package app.challenges;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ChallengeDataUpdateStatement extends SharedSQLiteStatement {
    public final int variant;

	public ChallengeDataUpdateStatement(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.variant = i;
	}

	@Override
	public final String createQuery() {
        // Only 0 to 4 are matched explicitly; every other value, negative ones included, falls to
        // the three-column delete.
        switch (this.variant) {
            // Binds nine parameters: status, start, end, steps, waterProgress and userAcknowledged
            // at 1 to 6, then the key columns at 7 to 9.
            case 0:
                return "UPDATE challenges_data_table SET challengeStatus = ?, challengeProgressStartDate = ?, challengeProgressEndDate = ?, challengeProgressSteps = ?, waterProgress = ?, userAcknowledged = ? WHERE uniqueId = ? AND  challengeDataId = ? AND uniqueTimeStamp = ?";
            // Has no waterProgress, so it binds eight parameters and every later index shifts down
            // by one, e.g. uniqueId moves from 7 to 6.
            case 1:
                return "UPDATE challenges_data_table SET challengeStatus = ?, challengeProgressStartDate = ?, challengeProgressEndDate = ?, challengeProgressSteps = ?,  userAcknowledged = ? WHERE uniqueId = ? AND  challengeDataId = ? AND uniqueTimeStamp = ?";
            case 2:
                return "UPDATE challenges_data_table SET challengeProgressSteps = ? WHERE uniqueId = ? AND challengeStatus = ?";
            case 3:
                return "DELETE FROM challenges_data_table WHERE uniqueId = ?";
            case 4:
                return "DELETE FROM challenges_data_table WHERE uniqueTimeStamp = ?";
            default:
                return "DELETE FROM challenges_data_table WHERE uniqueId = ? AND challengeStatus = ? AND challengeDataId = ?";
        }
    }
}
