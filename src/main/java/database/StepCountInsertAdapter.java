package database;

import androidx.room.f0_2;
import androidx.room.k_2;

import com.example.pedometer.models.StepCountModel;

import sqlite.SqlStatement;

/**
 * Binds one StepCountModel into a nine-column insert on steps_table; the bind order must match the
 * column list in createQuery.
 */
public final class StepCountInsertAdapter
extends k_2 {

	// 0 inserts with ABORT on conflict, any other value with REPLACE
	public final int kind;

	public StepCountInsertAdapter(f0_2 database, int kind) {
		super(database);
		this.kind = kind;
	}

	/**
	 * Both branches bind the same nine values, so the mode changes only the conflict clause, not
	 * the binding.
	 */
	public final void bindModel(SqlStatement statement, StepCountModel stepCountModel) {
		switch (this.kind) {
			case 0:
				statement.bindLong(1, stepCountModel.getStepsTaken());
				// The double bindings take the value first and the index second, unlike the long,
				// string and null bindings.
				statement.bindDouble(stepCountModel.getDistanceCovered(), 2);
				statement.bindDouble(stepCountModel.getCaloriesBurnt(), 3);
				// Nullable fields bind NULL instead of a value so the insert does not fail on a
				// missing field.
				if (stepCountModel.getTimeTravelled() == null) {
					statement.bindNull(4);
				} else {
					statement.bindString(4, stepCountModel.getTimeTravelled());
				}
				if (stepCountModel.getTimeStamp() == null) {
					statement.bindNull(5);
				} else {
					statement.bindLong(5, stepCountModel.getTimeStamp());
				}
				if (stepCountModel.getHourOfDay() == null) {
					statement.bindNull(6);
				} else {
					statement.bindLong(6, stepCountModel.getHourOfDay().intValue());
				}
				if (stepCountModel.getDate() == null) {
					statement.bindNull(7);
				} else {
					statement.bindString(7, stepCountModel.getDate());
				}
				if (stepCountModel.getUniqueTimeStamp() == null) {
					statement.bindNull(8);
				} else {
					statement.bindLong(8, stepCountModel.getUniqueTimeStamp());
				}
				// The id goes through nullif(?, 0), so an id of 0 is stored as NULL and lets the
				// table assign one, while any other id is inserted as given.
				statement.bindLong(9, stepCountModel.getId());
				return;
			default:
				statement.bindLong(1, stepCountModel.getStepsTaken());
				statement.bindDouble(stepCountModel.getDistanceCovered(), 2);
				statement.bindDouble(stepCountModel.getCaloriesBurnt(), 3);
				if (stepCountModel.getTimeTravelled() == null) {
					statement.bindNull(4);
				} else {
					statement.bindString(4, stepCountModel.getTimeTravelled());
				}
				if (stepCountModel.getTimeStamp() == null) {
					statement.bindNull(5);
				} else {
					statement.bindLong(5, stepCountModel.getTimeStamp());
				}
				if (stepCountModel.getHourOfDay() == null) {
					statement.bindNull(6);
				} else {
					statement.bindLong(6, stepCountModel.getHourOfDay().intValue());
				}
				if (stepCountModel.getDate() == null) {
					statement.bindNull(7);
				} else {
					statement.bindString(7, stepCountModel.getDate());
				}
				if (stepCountModel.getUniqueTimeStamp() == null) {
					statement.bindNull(8);
				} else {
					statement.bindLong(8, stepCountModel.getUniqueTimeStamp());
				}
				statement.bindLong(9, stepCountModel.getId());
				return;
		}
	}

	@Override
	public final void bind(SqlStatement statement, Object obj) {
		switch (this.kind) {
			case 0:
				bindModel(statement, (StepCountModel) obj);
				return;
			default:
				bindModel(statement, (StepCountModel) obj);
				return;
		}
	}

	@Override
	public final String createQuery() {
		switch (this.kind) {
			default:
				// With REPLACE, a row whose key already exists is overwritten; with ABORT in the
				// case-0 query the statement fails instead.
				return "INSERT OR REPLACE INTO `steps_table` (`stepsTaken`,`distanceCovered`,`caloriesBurnt`,`timeTravelled`,`timeStamp`,`hourOfDay`,`date`,`uniqueTimeStamp`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
			case 0:
				return "INSERT OR ABORT INTO `steps_table` (`stepsTaken`,`distanceCovered`,`caloriesBurnt`,`timeTravelled`,`timeStamp`,`hourOfDay`,`date`,`uniqueTimeStamp`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
		}
	}
}
