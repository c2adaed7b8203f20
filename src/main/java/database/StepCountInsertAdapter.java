/*
 * Binds one StepCountModel's fields into a Room insert statement for steps_table. Room compiles
 * the SQL from createQuery, then calls bind for each entity, which forwards to bindModel. kind
 * only changes the conflict rule in the SQL. Both kinds bind the same nine parameters in the order
 * of the column list.
 */
package database;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import com.example.pedometer.models.StepCountModel;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class StepCountInsertAdapter
extends EntityInsertionAdapter {

	// 0 inserts with ABORT on conflict, any other value with REPLACE
	public final int kind;

	public StepCountInsertAdapter(RoomDatabase database, int kind) {
		super(database);
		this.kind = kind;
	}

	/**
	 * Parameter indexes 1–9 follow the column order in createQuery: steps, distance, calories,
	 * time travelled, timestamp, hour, date, unique timestamp, id. Nullable fields are bound as
	 * SQL NULL when null, because bindString can't take null and unboxing a null for bindLong
	 * would throw.
	 */
	public final void bindModel(SupportSQLiteStatement statement, StepCountModel stepCountModel) {
		switch (this.kind) {
			case 0:
				statement.bindLong(1, stepCountModel.getStepsTaken());
				statement.bindDouble(2, stepCountModel.getDistanceCovered());
				statement.bindDouble(3, stepCountModel.getCaloriesBurnt());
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
				// The id is always bound, even when it is 0; the SQL's nullif turns that 0 into
				// NULL.
				statement.bindLong(9, stepCountModel.getId());
				return;
			default:
				statement.bindLong(1, stepCountModel.getStepsTaken());
				statement.bindDouble(2, stepCountModel.getDistanceCovered());
				statement.bindDouble(3, stepCountModel.getCaloriesBurnt());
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
	public final void bind(SupportSQLiteStatement statement, Object obj) {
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
				// nullif(?, 0) stores NULL instead of an id of 0, so a model with id 0 gets its
				// key from the database. REPLACE deletes any row that clashes on a primary or
				// unique key and writes this one.
				return "INSERT OR REPLACE INTO `steps_table` (`stepsTaken`,`distanceCovered`,`caloriesBurnt`,`timeTravelled`,`timeStamp`,`hourOfDay`,`date`,`uniqueTimeStamp`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
			case 0:
				// ABORT makes a key clash fail the statement instead of overwriting the row.
				return "INSERT OR ABORT INTO `steps_table` (`stepsTaken`,`distanceCovered`,`caloriesBurnt`,`timeTravelled`,`timeStamp`,`hourOfDay`,`date`,`uniqueTimeStamp`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
		}
	}
}
