/*
 * Serves five Room DAO interfaces from one class, with kind choosing the table and model: 3
 * challenges, 4 completed challenges, 5 health, 6 reminders, and any other value step history.
 * Every insert goes through insertEntity, which wraps the shared insertionAdapter in a
 * transaction; the adapter's createQuery and bind switch on kind for the SQL and the column
 * values. Every read goes through query, which runs a parameterless SELECT and turns each row into
 * a model with readRow, again switching on kind. Rows are mapped by kind, not by the SQL, so an
 * instance must only be asked for its own kind's methods.
 */
package com.moloco.sdk.internal.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.pedometer.models.ChallengesModel;
import com.example.pedometer.models.CompletedChallengeModel;
import com.example.pedometer.models.HealthHistoryModel;
import com.example.pedometer.models.HistoryModel;
import com.example.pedometer.models.ReminderModel;
import com.example.pedometer.room.challenges.ChallengesDao;
import com.example.pedometer.room.challenges.CompletedChallengeDao;
import com.example.pedometer.room.health.HealthDao;
import com.example.pedometer.room.reminders.ReminderDao;
import com.example.pedometer.room.steps.HistoryDao;

import java.util.ArrayList;
import java.util.List;

/**
 * One Room DAO object for five small DAOs, chosen by kind: 3 challenges, 4 completed challenges,
 * 5 health history, 6 reminders, 7 step history. Each kind touches only its own table.
 */
public final class f_2 implements ChallengesDao, CompletedChallengeDao, HealthDao, ReminderDao, HistoryDao {
    /**
     * Every transaction and query in this class runs through this database.
     */
    public final RoomDatabase database;
    /**
     * Selects the table and model in createQuery, bind and readRow. It is fixed at construction: 3
     * to 6 are matched explicitly, and every other value means step history.
     */
    public final int kind;
    /**
     * One adapter serves all inserts; its SQL and bindings depend on kind, and Room keeps one
     * compiled statement per adapter.
     */
    public final EntityInsertionAdapter<Object> insertionAdapter;

    public f_2(RoomDatabase database, int kind) {
        this.database = database;
        // kind is assigned before the adapter is built, so the adapter always reads the final
        // value.
        this.kind = kind;
        this.insertionAdapter = new EntityInsertionAdapter<Object>(database) {
            @Override
            protected String createQuery() {
                // INSERT OR REPLACE makes a row that clashes with an existing key replace the
                // stored row instead of failing. The column order here is the order in which bind
                // fills placeholders 1 upward.
                switch (f_2.this.kind) {
                    case 3:
                        return "INSERT OR REPLACE INTO `challenge_table` (`startDate`,`endDate`,`timeStamp`,`id`) VALUES (?,?,?,?)";
                    case 4:
                        return "INSERT OR REPLACE INTO `completed_challenge_table` (`name`,`challengeSteps`,`challengeDays`,`challengeType`,`challengeStatus`,`challengeProgressSteps`,`challengeProgressStartDate`,`challengeProgressEndDate`,`uniqueId`,`timeStamp`,`uniqueTimeStamp`,`challengeCompletedId`,`waterGoal`,`waterUnits`,`waterAmount`,`waterProgress`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                    case 5:
                        return "INSERT OR REPLACE INTO `health_table` (`startDate`,`endDate`,`timeStamp`,`id`) VALUES (?,?,?,?)";
                    case 6:
                        return "INSERT OR REPLACE INTO `reminder_table` (`monday`,`tuesday`,`wednesday`,`thursday`,`friday`,`saturday`,`sunday`,`reminderTime`,`reminderId`,`isEnabled`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
                    // Any kind other than 3 to 6 writes to history_table, whose time column is
                    // spelled timestamp, not timeStamp.
                    default:
                        return "INSERT OR REPLACE INTO `history_table` (`startDate`,`endDate`,`timestamp`,`id`) VALUES (?,?,?,?)";
                }
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                // Fills placeholders 1-based, in the same order as createQuery's column list.
                // entity is cast to the kind's model, so a model of another type throws
                // ClassCastException.
                switch (f_2.this.kind) {
                    case 3: {
                        ChallengesModel model = (ChallengesModel) entity;
                        statement.bindLong(1, model.getStartDate());
                        statement.bindLong(2, model.getEndDate());
                        statement.bindLong(3, model.getTimeStamp());
                        // Nullable values go through the helpers and bind SQL NULL when absent;
                        // the fields before them are bound directly.
                        bindLong(statement, 4, model.getId());
                        return;
                    }
                    case 4: {
                        CompletedChallengeModel model = (CompletedChallengeModel) entity;
                        // Sixteen values fill the sixteen columns. Fields 1 to 5 and 10 are bound
                        // directly, and the rest may be null.
                        statement.bindString(1, model.getName());
                        statement.bindString(2, model.getChallengeSteps());
                        statement.bindString(3, model.getChallengeDays());
                        statement.bindString(4, model.getChallengeType());
                        statement.bindString(5, model.getChallengeStatus());
                        bindString(statement, 6, model.getChallengeProgressSteps());
                        bindLong(statement, 7, model.getChallengeProgressStartDate());
                        bindLong(statement, 8, model.getChallengeProgressEndDate());
                        bindString(statement, 9, model.getUniqueId());
                        statement.bindLong(10, model.getTimeStamp());
                        bindLong(statement, 11, model.getUniqueTimeStamp());
                        bindLong(statement, 12, model.getChallengeCompletedId());
                        bindLong(statement, 13, model.getWaterGoal());
                        bindString(statement, 14, model.getWaterUnits());
                        bindLong(statement, 15, model.getWaterAmount());
                        bindLong(statement, 16, model.getWaterProgress());
                        return;
                    }
                    case 5: {
                        HealthHistoryModel model = (HealthHistoryModel) entity;
                        statement.bindString(1, model.getStartDate());
                        statement.bindString(2, model.getEndDate());
                        statement.bindLong(3, model.getTimeStamp());
                        bindLong(statement, 4, model.getId());
                        return;
                    }
                    case 6: {
                        ReminderModel model = (ReminderModel) entity;
                        // Booleans are stored as 1 or 0: monday true binds 1 at index 1. readRow
                        // turns them back with != 0.
                        statement.bindLong(1, model.getMonday() ? 1 : 0);
                        statement.bindLong(2, model.getTuesday() ? 1 : 0);
                        statement.bindLong(3, model.getWednesday() ? 1 : 0);
                        statement.bindLong(4, model.getThursday() ? 1 : 0);
                        statement.bindLong(5, model.getFriday() ? 1 : 0);
                        statement.bindLong(6, model.getSaturday() ? 1 : 0);
                        statement.bindLong(7, model.getSunday() ? 1 : 0);
                        statement.bindString(8, model.getReminderTime());
                        statement.bindLong(9, model.getReminderId());
                        statement.bindLong(10, model.isEnabled() ? 1 : 0);
                        bindLong(statement, 11, model.getId());
                        return;
                    }
                    default: {
                        HistoryModel model = (HistoryModel) entity;
                        statement.bindString(1, model.getStartDate());
                        // Only endDate may be null here; startDate is bound directly.
                        bindString(statement, 2, model.getEndDate());
                        statement.bindLong(3, model.getTimestamp());
                        bindLong(statement, 4, model.getId());
                    }
                }
            }
        };
    }

    /**
     * Binds SQL NULL for a null number, otherwise its long value, so an Integer id of 7 binds 7L.
     */
    private static void bindLong(SupportSQLiteStatement statement, int index, Number value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value.longValue());
        }
    }

    /**
     * Binds SQL NULL for a null string, otherwise the string itself.
     */
    private static void bindString(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * These cursor readers look a column up by name and throw if the cursor lacks it. They return
     * null for SQL NULL rather than the type's zero.
     */
    private static Integer integer(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getInt(index);
    }

    private static Long longValue(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }

    private static String string(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    /**
     * Inserts one entity in its own transaction. Without setTransactionSuccessful, endTransaction
     * rolls the insert back, so an exception from bind or insert leaves the table unchanged.
     */
    private void insertEntity(Object entity) {
        // Room checks that this blocking call is not made from inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Runs a query without arguments on this kind's table and maps every row.
     */
    private List query(String sql) {
        // Takes a pooled query with zero bind arguments; release in the finally block returns it
        // to Room's pool.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
        database.assertNotSuspendingTransaction();
        // false asks Room not to copy the cursor, and null passes no cancellation signal.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Sized by the row count; an empty result gives an empty list, never null.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(readRow(cursor));
            }
            return list;
        } finally {
            // The cursor is closed and the query released even if readRow throws.
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns the first mapped row, or null when nothing matched. Callers pass LIMIT 1 queries, so
     * at most one row is mapped.
     */
    private Object first(String sql) {
        List list = query(sql);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Builds one model from the current row by kind. Column names must match those in createQuery,
     * such as history's timestamp.
     */
    private Object readRow(Cursor cursor) {
        switch (kind) {
            case 3:
                return new ChallengesModel(longValue(cursor, "startDate"), longValue(cursor, "endDate"), longValue(cursor, "timeStamp"), integer(cursor, "id"));
            case 4:
                return new CompletedChallengeModel(string(cursor, "name"), string(cursor, "challengeSteps"), string(cursor, "challengeDays"),
                        string(cursor, "challengeType"), string(cursor, "challengeStatus"), string(cursor, "challengeProgressSteps"),
                        longValue(cursor, "challengeProgressStartDate"), longValue(cursor, "challengeProgressEndDate"), string(cursor, "uniqueId"),
                        longValue(cursor, "timeStamp"), longValue(cursor, "uniqueTimeStamp"), integer(cursor, "challengeCompletedId"),
                        integer(cursor, "waterGoal"), string(cursor, "waterUnits"), integer(cursor, "waterAmount"), integer(cursor, "waterProgress"));
            case 5:
                return new HealthHistoryModel(string(cursor, "startDate"), string(cursor, "endDate"), longValue(cursor, "timeStamp"), integer(cursor, "id"));
            case 6:
                // Reminder days and isEnabled come back from their stored integers: 1 gives true
                // and 0 gives false.
                return new ReminderModel(integer(cursor, "monday") != 0, integer(cursor, "tuesday") != 0, integer(cursor, "wednesday") != 0,
                        integer(cursor, "thursday") != 0, integer(cursor, "friday") != 0, integer(cursor, "saturday") != 0,
                        integer(cursor, "sunday") != 0, string(cursor, "reminderTime"), integer(cursor, "reminderId"),
                        integer(cursor, "isEnabled") != 0, integer(cursor, "id"));
            default:
                return new HistoryModel(string(cursor, "startDate"), string(cursor, "endDate"), longValue(cursor, "timestamp"), integer(cursor, "id"));
        }
    }

    /**
     * Each DAO method forwards to insertEntity, query or first. The interface a caller uses must
     * match kind, because bind and readRow cast by kind.
     */
    @Override
    public void insert(ChallengesModel challengesModel) {
        insertEntity(challengesModel);
    }

    @Override
    public List<ChallengesModel> getChallenges() {
        return query("SELECT * FROM challenge_table");
    }

    /**
     * Returns the newest challenge by timeStamp, or null when none is stored.
     */
    @Override
    public ChallengesModel getChallengesWithTime() {
        return (ChallengesModel) first("SELECT * FROM challenge_table ORDER BY timeStamp DESC LIMIT 1");
    }

    @Override
    public void insert(CompletedChallengeModel completedChallengeModel) {
        insertEntity(completedChallengeModel);
    }

    @Override
    public List<CompletedChallengeModel> getAllCompletedChallenges() {
        return query("SELECT * FROM completed_challenge_table");
    }

    @Override
    public void insert(HealthHistoryModel healthHistoryModel) {
        insertEntity(healthHistoryModel);
    }

    @Override
    public List<HealthHistoryModel> getHealthHistory() {
        return query("SELECT * FROM health_table");
    }

    @Override
    public HealthHistoryModel getHealthHistoryWithTime() {
        return (HealthHistoryModel) first("SELECT * FROM health_table ORDER BY timeStamp DESC LIMIT 1");
    }

    @Override
    public void insertOrUpdateReminder(ReminderModel reminderModel) {
        insertEntity(reminderModel);
    }

    /**
     * Returns the reminder with the highest id, or null when none is stored.
     */
    @Override
    public ReminderModel getCheckedDays() {
        return (ReminderModel) first("SELECT * FROM reminder_table ORDER BY id DESC LIMIT 1");
    }

    @Override
    public void insert(HistoryModel historyModel) {
        insertEntity(historyModel);
    }

    @Override
    public List<HistoryModel> getHistory() {
        return query("SELECT * FROM history_table");
    }

    @Override
    public HistoryModel getHistoryByTimeStamp() {
        // Returns the newest step-history row by timestamp, or null on an empty table.
        return (HistoryModel) first("SELECT * FROM history_table ORDER BY timestamp DESC LIMIT 1");
    }
}
