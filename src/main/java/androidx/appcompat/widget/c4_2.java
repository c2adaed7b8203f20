/*
 * Reads and writes rows of steps_table through Room. Inserts and the update hand the model to a
 * prebuilt adapter inside a transaction the DAO opens. The three single-statement mutations
 * acquire a compiled statement, bind its arguments by position and pass it to execute, which
 * commits and then returns the statement to its adapter. Reads build a pooled RoomSQLiteQuery:
 * query maps each cursor row to a StepCountModel, and scalar reads one integer. Both close the
 * cursor and release the query whatever happens. Every public path asserts that the caller is not
 * inside a suspending transaction before touching the database.
 */
package androidx.appcompat.widget;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.binders.HealthUpdateAdapter;

import com.example.pedometer.models.StepCountModel;
import com.example.pedometer.room.steps.StepsDao;

import database.StepCountInsertAdapter;
import database.StepCountMutationAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of StepsDao over steps_table.
 */
public final class c4_2 implements StepsDao {
    /**
     * Every adapter below is built on this database, and each write opens and ends its transaction
     * on it.
     */
    public final RoomDatabase database;
    public final StepCountInsertAdapter insertAdapter;
    public final StepCountInsertAdapter replaceAdapter;
    public final HealthUpdateAdapter updateAdapter;
    public final StepCountMutationAdapter deleteByDate;
    public final StepCountMutationAdapter deleteByUniqueTimeStamp;
    public final StepCountMutationAdapter updateByUniqueTimeStamp;

    public c4_2(RoomDatabase database) {
        this.database = database;
        // The two insert adapters differ only in the kind passed, 0 or 1. insert uses the first
        // and insertSteps the second, and nothing else separates those two methods.
        this.insertAdapter = new StepCountInsertAdapter(database, 0);
        this.replaceAdapter = new StepCountInsertAdapter(database, 1);
        this.updateAdapter = new HealthUpdateAdapter(this, database, 9);
        // Each mutation adapter, chosen by kind 0, 1 or 2, supplies the statement whose
        // placeholders the matching delete or update method binds.
        this.deleteByDate = new StepCountMutationAdapter(database, 0);
        this.deleteByUniqueTimeStamp = new StepCountMutationAdapter(database, 1);
        this.updateByUniqueTimeStamp = new StepCountMutationAdapter(database, 2);
    }

    @Override
    public void insert(StepCountModel stepCountModel) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        // setTransactionSuccessful marks the commit. If the adapter throws, it is never reached,
        // and endTransaction in finally rolls the insert back.
        try {
            insertAdapter.insert(stepCountModel);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertSteps(StepCountModel stepCountModel) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Same transaction pattern as insert, but through the adapter built with kind 1.
            replaceAdapter.insert(stepCountModel);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(StepCountModel stepCountModel) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The adapter's handle receives the model inside one transaction, so a failure leaves
            // the table unchanged.
            updateAdapter.handle(stepCountModel);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteStepsByDate(String date) {
        database.assertNotSuspendingTransaction();
        // The statement comes from the adapter, and execute gives it back with release, so this
        // method must not release it itself.
        SupportSQLiteStatement statement = deleteByDate.acquire();
        // Placeholder indices start at 1.
        statement.bindString(1, date);
        execute(deleteByDate, statement);
    }

    @Override
    public void deleteStepsByUniqueTimeStamp(long timestamp) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteByUniqueTimeStamp.acquire();
        statement.bindLong(1, timestamp);
        execute(deleteByUniqueTimeStamp, statement);
    }

    @Override
    public void updateStepsByUniqueTimeStamp(long timestamp, int steps, float distance, float calories, String date) {
        database.assertNotSuspendingTransaction();
        // For example, arguments t, 500, 0.5f, 20f, d bind 500, 0.5, 20.0, d and finally t.
        // bindDouble widens the floats, and the timestamp always goes to the fifth placeholder.
        SupportSQLiteStatement statement = updateByUniqueTimeStamp.acquire();
        statement.bindLong(1, steps);
        statement.bindDouble(2, distance);
        statement.bindDouble(3, calories);
        statement.bindString(4, date);
        statement.bindLong(5, timestamp);
        execute(updateByUniqueTimeStamp, statement);
    }

    /**
     * Commits one bound statement in its own transaction. Callers have already run the
     * suspending-transaction check, so it is not repeated here.
     */
    private void execute(StepCountMutationAdapter adapter, SupportSQLiteStatement statement) {
        database.beginTransaction();
        try {
            // The affected-row count is discarded, so a date or timestamp that matches no row
            // passes silently.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // release comes after endTransaction inside finally, so the statement goes back to its
            // adapter whether executeUpdateDelete succeeds or throws.
            adapter.release(statement);
        }
    }

    @Override
    public List<StepCountModel> getAllSteps() {
        // The argument count 0 matches the absence of placeholders, and query releases the pooled
        // query afterwards.
        return query(RoomSQLiteQuery.acquire("SELECT * FROM steps_table", 0));
    }

    @Override
    public StepCountModel getLastStep() {
        // ORDER BY id DESC LIMIT 1 picks the row with the largest id, and an empty table gives
        // null through first.
        return first(query(RoomSQLiteQuery.acquire("SELECT * FROM steps_table ORDER BY id DESC LIMIT 1", 0)));
    }

    @Override
    public StepCountModel getLastStepsByDate(String date) {
        // Same as getLastStep but restricted to one date. The 1 passed to acquire is the
        // placeholder count and must match the single bind below.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM steps_table WHERE date = ? ORDER BY id DESC LIMIT 1", 1);
        query.bindString(1, date);
        return first(query(query));
    }

    @Override
    public List<StepCountModel> getStepsByDateList(String date) {
        // Returns every row for the date, or an empty list when there are none.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM steps_table WHERE date = ?", 1);
        query.bindString(1, date);
        return query(query);
    }

    @Override
    public int getStepsByDateSum(String date) {
        // Sums stepsTaken over the date's rows. For example, rows of 300 and 450 steps give 750.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT SUM(stepsTaken) FROM steps_table WHERE date = ?", 1);
        query.bindString(1, date);
        return scalar(query);
    }

    @Override
    public int getStepsByDateMax(String date) {
        // Takes the largest single stepsTaken on the date. For example, rows of 300 and 450 give
        // 450.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT MAX(stepsTaken) FROM steps_table WHERE date = ?", 1);
        query.bindString(1, date);
        return scalar(query);
    }

    @Override
    public StepCountModel getStepsByDateModel(String date) {
        // With no ORDER BY, the query does not fix which of several rows for the date is returned.
        // The result is null when none match.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM steps_table WHERE date = ? LIMIT 1", 1);
        query.bindString(1, date);
        return first(query(query));
    }

    @Override
    public List<StepCountModel> getStepsByTimeStamp(long timestamp) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM steps_table WHERE timeStamp = ?", 1);
        query.bindLong(1, timestamp);
        return query(query);
    }

    @Override
    public List<StepCountModel> getLatestStepsByTimeStamp(long timestamp) {
        // Returns rows at or after the timestamp, newest first. Rows whose timeStamp is NULL never
        // satisfy the comparison.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM steps_table WHERE timeStamp >= ? ORDER BY timeStamp DESC", 1);
        query.bindLong(1, timestamp);
        return query(query);
    }

    @Override
    public StepCountModel getStepsByHourOfDayAndDate(int hourOfDay, String date) {
        // hourOfDay goes to placeholder 1 through bindLong and date to placeholder 2, matching the
        // argument count of 2.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM steps_table WHERE hourOfDay = ? AND date = ? LIMIT 1", 2);
        query.bindLong(1, hourOfDay);
        query.bindString(2, date);
        return first(query(query));
    }

    /**
     * The single-row getters use this to report no match as null rather than throwing on an empty
     * list.
     */
    private static StepCountModel first(List<StepCountModel> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Reads column 0 of the first row, and a cursor with no row gives 0.
     */
    private int scalar(RoomSQLiteQuery query) {
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            // The cursor is closed and the query returned to the pool on success and on a thrown
            // error alike.
            cursor.close();
            query.release();
        }
    }

    /**
     * Each column is looked up by name once, before the loop, so the mapping does not depend on
     * column order in SELECT *. getColumnIndexOrThrow fails at once if the result lacks any of the
     * nine columns.
     */
    private List<StepCountModel> query(RoomSQLiteQuery query) {
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int stepsTakenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stepsTaken");
            int distanceCoveredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "distanceCovered");
            int caloriesBurntIndex = CursorUtil.getColumnIndexOrThrow(cursor, "caloriesBurnt");
            int timeTravelledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeTravelled");
            int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
            int hourOfDayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hourOfDay");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int uniqueTimeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueTimeStamp");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // The list is sized to the row count up front. moveToNext starts before the first row,
            // so each row is read exactly once.
            ArrayList<StepCountModel> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // stepsTaken, distanceCovered, caloriesBurnt, timeTravelled and id are read
                // directly. timeStamp, hourOfDay, date and uniqueTimeStamp become null when their
                // column is NULL.
                list.add(new StepCountModel(
                        cursor.getInt(stepsTakenIndex),
                        cursor.getFloat(distanceCoveredIndex),
                        cursor.getFloat(caloriesBurntIndex),
                        cursor.getString(timeTravelledIndex),
                        cursor.isNull(timeStampIndex) ? null : cursor.getLong(timeStampIndex),
                        cursor.isNull(hourOfDayIndex) ? null : cursor.getInt(hourOfDayIndex),
                        cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex),
                        cursor.isNull(uniqueTimeStampIndex) ? null : cursor.getLong(uniqueTimeStampIndex),
                        cursor.getInt(idIndex)));
            }
            return list;
        } finally {
            // Runs even if building a model throws, so no cursor or pooled query leaks.
            cursor.close();
            query.release();
        }
    }
}
