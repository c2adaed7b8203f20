/*
 * Supplies the SQL for reusable delete and update statements on steps_table, chosen by kind, and
 * the caller binds the parameters. The update takes five values in order: steps, distance,
 * calories, time travelled, then the uniqueTimeStamp that selects the row.
 */
package database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class StepCountMutationAdapter
extends SharedSQLiteStatement {

	// 0 deletes by date, 1 deletes by unique timestamp, any other value updates
	public final int kind;

	public StepCountMutationAdapter(RoomDatabase database, int kind) {
		super(database);
		this.kind = kind;
	}

	@Override
	public final String createQuery() {
		switch (this.kind) {
			case 0:
				return "DELETE FROM steps_table WHERE date = ?";
			case 1:
				return "DELETE FROM steps_table WHERE uniqueTimeStamp = ?";
			default:
				return "UPDATE steps_table SET stepsTaken = ? , distanceCovered = ? , caloriesBurnt = ? , timeTravelled = ? WHERE uniqueTimeStamp = ?";
		}
	}
}
