/*
 * Room asks createQuery for the SQL and keeps the compiled statement to reuse it; the caller binds
 * the single placeholder to a uniqueTimeStamp and runs it. Every variant outside 2 to 5, not only
 * 6 and 7, deletes from the weight table.
 */
package binders;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Delete statement of the health DAOs, chosen by variant: 2 blood pressure, 3 and 4 blood sugar,
 * 5 BMI, 6 and 7 weight. Each deletes the rows of one uniqueTimeStamp.
 */
public final class FindOpenDetailContinuation extends SharedSQLiteStatement {
    public final Object dao;
    public final int variant;

    public FindOpenDetailContinuation(Object dao, RoomDatabase database, int variant) {
        super(database);
        this.dao = dao;
        this.variant = variant;
    }

    @Override
    protected String createQuery() {
        switch (variant) {
            case 2:
                return "DELETE FROM blood_pressure_table WHERE uniqueTimeStamp = ?";
            case 3:
            case 4:
                return "DELETE FROM blood_sugar_table WHERE uniqueTimeStamp = ?";
            case 5:
                return "DELETE FROM bmi_table WHERE uniqueTimeStamp = ?";
            // Reached for 6, 7 and any variant the cases above do not name.
            default:
                return "DELETE FROM weight_table WHERE uniqueTimeStamp = ?";
        }
    }
}
