/*
 * Implements the challenge-days DAO on one Room database. Each suspending method wraps a shared
 * statement, an insert or update adapter, or a query in CoroutinesRoom.execute, which runs it off
 * the caller and resumes the given Continuation with the result. Most reads go through read, which
 * binds positional arguments and hands the query to ChallengeQueryCallable with a kind number that
 * selects what that callable does with it. The adapters and shared statements are built once in
 * the constructor and reused, and each shared statement is acquired and released around a single
 * use.
 */
package app.challengedays;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.challenges.ChallengeDaysDeleteStatement;
import app.challenges.ChallengeDaysInsertAdapter;
import app.challenges.ChallengeDaysWriteTask;
import app.challenges.ChallengeQueryCallable;
import app.challenges.DeleteChallengeDataTask;
import app.challenges.DeleteChallengeDaysByIdTask;
import app.database.binders.HealthUpdateAdapter;

import com.example.pedometer.models.ChallengeDaysJunction;
import com.example.pedometer.models.ChallengeDaysModel;
import com.example.pedometer.room.challenges.DaysChallengeDao;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of DaysChallengeDao over challenge_days_table and its junction table. The
 * suspending methods run their statement or query through CoroutinesRoom.
 */
public final class DatabaseHolder implements DaysChallengeDao {
    /**
     * Every adapter, shared statement and query runs against this one database, and the
     * constructor passes it to all of them.
     */
    public final RoomDatabase database;
    /** Inserts challenge days. */
    public final EntityInsertionAdapter cache;
    /** Inserts junction rows. */
    public final EntityInsertionAdapter junctionAdapter;
    /** Updates challenge days by challengeDaysId. */
    public final EntityDeletionOrUpdateAdapter pending;
    /** Deletes the days of one challenge. */
    public final SharedSQLiteStatement daysDelete;
    /** Deletes one day of a challenge. */
    public final SharedSQLiteStatement handler;
    /** Sets the steps of one day. */
    public final SharedSQLiteStatement dayProgress;
    /** Deletes one junction row. */
    public final SharedSQLiteStatement stateFlow;

    /**
     * The integer given to each helper picks which of its variants it builds, so one class yields
     * the four different shared statements below; each number must stay paired with the field
     * documented for it.
     */
    public DatabaseHolder(RoomDatabase database) {
        this.database = database;
        this.cache = new ChallengeDaysInsertAdapter(database, 0);
        this.junctionAdapter = new ChallengeDaysInsertAdapter(database, 1);
        this.pending = new HealthUpdateAdapter(this, database, 2);
        this.daysDelete = new ChallengeDaysDeleteStatement(database, 0);
        this.handler = new ChallengeDaysDeleteStatement(database, 1);
        this.dayProgress = new ChallengeDaysDeleteStatement(database, 2);
        this.stateFlow = new ChallengeDaysDeleteStatement(database, 3);
    }

    /**
     * Binds args to placeholders 1..n in order: null binds NULL, an Integer binds as a long, and
     * anything else is cast to String, so any other type throws ClassCastException. acquire is
     * sized by args.length, so the count must match the ? marks in sql. For example,
     * getChallengeDaysByDate passes (endDate, uniqueId), which binds endDate to currentDate and
     * uniqueId to uniqueId.
     */
    private Object read(String sql, int kind, Continuation continuation, Object... args) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                query.bindNull(i + 1);
            } else if (args[i] instanceof Integer) {
                query.bindLong(i + 1, (Integer) args[i]);
            } else {
                query.bindString(i + 1, (String) args[i]);
            }
        }
        // The boolean makes kinds 4 and 5, the challenges_data_table reads, run inside a
        // transaction, and all other kinds without one; the cancellation signal lets coroutine
        // cancellation abort a running query.
        return CoroutinesRoom.execute(database, kind == 4 || kind == 5, DBUtil.createCancellationSignal(), new ChallengeQueryCallable(this, query, kind), continuation);
    }

    /**
     * Fills each list of the map with the day rows joined to that challengeDataId.
     */
    public final void loadDaysForJunctions(LongSparseArray<ArrayList<ChallengeDaysModel>> map) {
        // Runs one query per key and appends to the existing list. With keys 3 and 7, the join
        // runs twice: the day rows of challengeDataId 3 go to the list at index 0 and those of 7
        // to index 1. An empty map runs no query.
        for (int i = 0; i < map.size(); i++) {
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `challenge_days_table`.*, `challenge_days_junction_table`.`challengeDataId` AS __parent FROM `challenge_days_junction_table` INNER JOIN `challenge_days_table` ON `challenge_days_table`.`challengeDaysId` = `challenge_days_junction_table`.`challengeDaysId` WHERE `challenge_days_junction_table`.`challengeDataId` = ?", 1);
            query.bindLong(1, map.keyAt(i));
            Cursor cursor = DBUtil.query(database, query, false, null);
            try {
                ArrayList<ChallengeDaysModel> days = map.valueAt(i);
                while (cursor.moveToNext()) {
                    // Column indexes are looked up again for every row, and a missing column makes
                    // getColumnIndexOrThrow throw IllegalArgumentException.
                    int daySteps = CursorUtil.getColumnIndexOrThrow(cursor, "daySteps");
                    int uniqueId = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueId");
                    int currentDate = CursorUtil.getColumnIndexOrThrow(cursor, "currentDate");
                    int totalDays = CursorUtil.getColumnIndexOrThrow(cursor, "totalChallengeDays");
                    int completed = CursorUtil.getColumnIndexOrThrow(cursor, "isCompletedByUser");
                    int id = CursorUtil.getColumnIndexOrThrow(cursor, "challengeDaysId");
                    // day is read as a plain int with no null check, while every other column maps
                    // SQL NULL to null; isCompletedByUser is stored as an integer, and any nonzero
                    // value becomes true.
                    days.add(new ChallengeDaysModel(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "day")),
                            cursor.isNull(daySteps) ? null : cursor.getInt(daySteps),
                            cursor.isNull(uniqueId) ? null : cursor.getString(uniqueId),
                            cursor.isNull(currentDate) ? null : cursor.getString(currentDate),
                            cursor.isNull(totalDays) ? null : cursor.getInt(totalDays),
                            cursor.isNull(completed) ? null : cursor.getInt(completed) != 0,
                            cursor.isNull(id) ? null : cursor.getInt(id)));
                }
            } finally {
                // Closing and releasing in finally returns the pooled query even when mapping a
                // row throws.
                cursor.close();
                query.release();
            }
        }
    }

    @Override
    public Object insert(ChallengeDaysJunction crossRef, Continuation continuation) {
        // If the insert throws, setTransactionSuccessful is skipped, endTransaction rolls the
        // write back, and the exception reaches the caller through the continuation.
        return CoroutinesRoom.execute(database, true, () -> {
            database.beginTransaction();
            try {
                junctionAdapter.insert(crossRef);
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }

    @Override
    public Object insertChallengeDays(ChallengeDaysModel task, Continuation continuation) {
        // insertChallengeDays passes flag 1 and updateChallengeDays passes flag 0 to the same
        // write task class; the flag is the only difference between the two calls.
        return CoroutinesRoom.execute(database, true, new ChallengeDaysWriteTask(this, task, 1), continuation);
    }

    @Override
    public Object updateChallengeDays(ChallengeDaysModel task, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new ChallengeDaysWriteTask(this, task, 0), continuation);
    }

    @Override
    public Object getChallengeDaysByDay(String day, Continuation continuation) {
        // Returns at most one row: among the rows for that date, the one with the highest
        // uniqueId. It shares kind 2 with getAllChallengeDays, so that row comes back in the same
        // shape as the full-table read.
        return read("SELECT * FROM challenge_days_table WHERE currentDate = ? ORDER BY uniqueId DESC LIMIT 1", 2, continuation, day);
    }

    @Override
    public Object getChallengeDaysByDate(String uniqueId, String endDate, Continuation continuation) {
        // Arguments go in placeholder order, endDate first and then uniqueId, which is the reverse
        // of the parameter order.
        return read("SELECT * FROM challenge_days_table WHERE currentDate = ? AND uniqueId = ?", 0, continuation, endDate, uniqueId);
    }

    @Override
    public Object getChallengeDaysList(String dayId, Continuation continuation) {
        // Same SQL and kind as getAllChallengeDaysByUniqueId apart from whitespace, so the two
        // return the same result.
        return read("SELECT * FROM challenge_days_table WHERE uniqueId =?", 3, continuation, dayId);
    }

    @Override
    public Object getChallengeDaysListSteps(String dayId, String date, Continuation continuation) {
        // Reads only the daySteps column and uses kind 10; getChallengeDaysListDates does the same
        // for currentDate with kind 9.
        return read("SELECT daySteps FROM challenge_days_table WHERE uniqueId =? AND currentDate =?", 10, continuation, dayId, date);
    }

    @Override
    public Object getChallengeDaysListDates(String dayId, Continuation continuation) {
        return read("SELECT currentDate FROM challenge_days_table WHERE uniqueId =?", 9, continuation, dayId);
    }

    @Override
    public Object getChallengeDaysWithUniqueId(String id, Continuation continuation) {
        return read("SELECT * FROM challenge_days_table WHERE uniqueId = ? ORDER BY uniqueId DESC LIMIT 1", 8, continuation, id);
    }

    @Override
    public Object getChallengeDaysWithUniqueIdAndDay(String uniqueId, int day, Continuation continuation) {
        // day is the only Integer argument, so read binds it with bindLong.
        return read("SELECT * FROM challenge_days_table WHERE uniqueId =? AND day =?", 6, continuation, uniqueId, day);
    }

    @Override
    public Object getChallengeDayWithId(String id, String date, Continuation continuation) {
        return read("SELECT * FROM challenge_days_table WHERE uniqueId = ? AND currentDate = ?", 1, continuation, id, date);
    }

    @Override
    public Object getAllChallengeDays(Continuation continuation) {
        // There are no arguments, so read acquires the query with zero bindings and its loop never
        // runs.
        return read("SELECT * FROM challenge_days_table", 2, continuation);
    }

    @Override
    public Object getAllChallengeDaysByUniqueId(String id, Continuation continuation) {
        return read("SELECT * FROM challenge_days_table WHERE uniqueId = ?", 3, continuation, id);
    }

    /**
     * The challenge rows of one uniqueId with their days; the first of them is returned.
     */
    @Override
    public Object getDataFromChallengeDataTable(String id, Continuation continuation) {
        // Binds the query here instead of through read because the callable's list is
        // post-processed: only its first element is returned, or null when the list is empty.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from challenges_data_table where uniqueId = ?", 1);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        ChallengeQueryCallable callable = new ChallengeQueryCallable(this, query, 5);
        // Runs in a transaction, as kind 5 does in read.
        return CoroutinesRoom.execute(database, true, DBUtil.createCancellationSignal(), () -> {
            List list = (List) callable.call();
            return list.isEmpty() ? null : list.get(0);
        }, continuation);
    }

    @Override
    public Object getChallengesDataWithDays(Continuation continuation) {
        return read("SELECT * FROM challenges_data_table", 4, continuation);
    }

    @Override
    public Object deleteChallengeDaysWithId(String id, int day, Continuation continuation) {
        // Deletes that take several arguments go through dedicated task classes, which receive
        // this holder and the arguments.
        return CoroutinesRoom.execute(database, true, new DeleteChallengeDaysByIdTask(this, id, day), continuation);
    }

    @Override
    public Object deleteChallengeDays(String uniqueId, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            // The statement is acquired before the transaction and released in finally after
            // endTransaction, so it goes back to the shared pool whether or not the delete
            // succeeds. Unlike read, there is no null branch for uniqueId.
            SupportSQLiteStatement statement = daysDelete.acquire();
            statement.bindString(1, uniqueId);
            database.beginTransaction();
            try {
                // The result is the number of deleted rows, and 0 when no row matched.
                int deleted = statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return deleted;
            } finally {
                database.endTransaction();
                daysDelete.release(statement);
            }
        }, continuation);
    }

    @Override
    public Object deleteChallengeDaysJunction(int totalChallengeDays, int challengeDataId, Continuation continuation) {
        // The task receives challengeDataId before totalChallengeDays, the reverse of this
        // method's parameter order.
        return CoroutinesRoom.execute(database, true, new DeleteChallengeDataTask(this, challengeDataId, totalChallengeDays), continuation);
    }

    @Override
    public void updateDayProgress(int actualSteps, String uniquePostID, String challengeId) {
        // This is a blocking write, not a suspending one. The assertion throws if it is called
        // from inside a suspending Room transaction, and by default Room also rejects it on the
        // main thread.
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = dayProgress.acquire();
        // Binds steps to placeholder 1, uniquePostID to 2 and challengeId to 3, so the statement's
        // SQL must use that order.
        statement.bindLong(1, actualSteps);
        statement.bindString(2, uniquePostID);
        statement.bindString(3, challengeId);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            dayProgress.release(statement);
        }
    }
}
