/*
 * Runs one prepared Room query against the database held by a DatabaseHolder and turns the cursor
 * rows into models, with the integer kind choosing both the reader that runs and the shape of the
 * result. call() is the entry point. Kinds 0, 1, 6 and 7, and any kind it does not list, go to
 * readChallengeDay, which returns one ChallengeDaysModel or null. Kinds 2 to 5, 8 and 9 go to
 * readAll, which returns a list, and kind 10 reads one integer inline. Kinds 4 and 5 build
 * ChallengeDataWithDays objects in two passes over one cursor inside a transaction, handing a map
 * of challenge ids to databaseHolder.loadDaysForJunctions between the passes. Every path closes
 * its cursor and releases roomQuery in a finally block, so one instance serves one run.
 */
package app.challenges;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;
import com.example.pedometer.models.ChallengeDataWithDays;
import com.example.pedometer.models.ChallengeDaysModel;
import com.example.pedometer.models.ChallengesDataModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.collection.LongSparseArray;

import app.challengedays.DatabaseHolder;

import androidx.room.util.CursorUtil;

/**
 * Runs one of the challenge queries, selected by its kind, and maps the resulting rows.
 */
public final class ChallengeQueryCallable implements Callable {
    /**
     * Chooses the branch in call() and again inside readChallengeDay or readAll. It is final and
     * set only in the constructor, so a given instance takes the same path every time.
     */
    public final int kind;
    /**
     * Supplies the database object, which every branch casts to RoomDatabase where it is used. For
     * kinds 4 and 5 it also supplies the loadDaysForJunctions step that runs between the two
     * cursor passes.
     */
    public final DatabaseHolder databaseHolder;
    /**
     * The prepared statement to run. Every reader releases it in a finally block after closing the
     * cursor, even when mapping throws, so it is not usable again once call() has returned or
     * thrown.
     */
    public final RoomSQLiteQuery roomQuery;

    /**
     * Only stores its three arguments. No query runs and nothing is checked until call().
     */
    public ChallengeQueryCallable(DatabaseHolder databaseHolder, RoomSQLiteQuery roomQuery, int kind) {
        this.kind = kind;
        this.databaseHolder = databaseHolder;
        this.roomQuery = roomQuery;
    }

    /**
     * Maps at most one row of the challenge-day columns to a ChallengeDaysModel and returns null
     * when the query yields no rows. Every case label, including default, runs the same code, so
     * the result does not depend on kind. Only moveToFirst is used, so any rows after the first
     * are ignored. For example, a query returning three day rows gives a model built from the
     * first of them.
     */
    public final ChallengeDaysModel readChallengeDay() {
        ChallengeDaysModel model = null;
        switch (kind) {
            // Kind 0 is the reference mapping; the other labels in this method repeat it line for
            // line.
            case 0:
                {
                    // False is the flag every single-pass branch passes to DBUtil.query; only the
                    // two-pass kinds 4 and 5 in readAll pass true.
                    Cursor cursor = DBUtil.query((RoomDatabase) databaseHolder.database, roomQuery, false);
                    try {
                        // Column positions are looked up by name once, before any row is read, so
                        // the query's column order does not matter. Each index is then reused by
                        // the getters below.
                        int dayIndex = CursorUtil.getColumnIndex(cursor, "day");
                        int dayStepsIndex = CursorUtil.getColumnIndex(cursor, "daySteps");
                        int uniqueIdIndex = CursorUtil.getColumnIndex(cursor, "uniqueId");
                        int currentDateIndex = CursorUtil.getColumnIndex(cursor, "currentDate");
                        int totalChallengeDaysIndex = CursorUtil.getColumnIndex(cursor, "totalChallengeDays");
                        int isCompletedByUserIndex = CursorUtil.getColumnIndex(cursor, "isCompletedByUser");
                        int challengeDaysIdIndex = CursorUtil.getColumnIndex(cursor, "challengeDaysId");
                        // moveToFirst returns false on an empty result, which leaves model null,
                        // and that null is what the method returns.
                        if (cursor.moveToFirst()) {
                            // day is the one column here read as a primitive with no isNull guard;
                            // every other column goes through the null check.
                            int day = cursor.getInt(dayIndex);
                            // The isNull guard makes SQL NULL reach the model as Java null instead
                            // of passing through getInt.
                            Integer daySteps = cursor.isNull(dayStepsIndex) ? null : Integer.valueOf(cursor.getInt(dayStepsIndex));
                            String uniqueId = cursor.isNull(uniqueIdIndex) ? null : cursor.getString(uniqueIdIndex);
                            String currentDate = cursor.isNull(currentDateIndex) ? null : cursor.getString(currentDateIndex);
                            Integer totalChallengeDays = cursor.isNull(totalChallengeDaysIndex) ? null : Integer.valueOf(cursor.getInt(totalChallengeDaysIndex));
                            // The completion flag is stored as an integer. NULL stays null, 0
                            // becomes false, and any other value, for example 1 or 2, becomes
                            // true.
                            Integer completedValue = cursor.isNull(isCompletedByUserIndex) ? null : Integer.valueOf(cursor.getInt(isCompletedByUserIndex));
                            Boolean isCompletedByUser = completedValue == null ? null : Boolean.valueOf(completedValue.intValue() != 0);
                            Integer challengeDaysId = cursor.isNull(challengeDaysIdIndex) ? null : Integer.valueOf(cursor.getInt(challengeDaysIdIndex));
                            model = new ChallengeDaysModel(day, daySteps, uniqueId, currentDate, totalChallengeDays, isCompletedByUser, challengeDaysId);
                        }
                    } finally {
                        // Runs whether mapping succeeded or threw: the cursor is closed first,
                        // then the query is released. The return below is reached only on success.
                        cursor.close();
                        roomQuery.release();
                    }
                    return model;
                }
            // Same columns, same first-row rule and same null result on an empty cursor as case 0.
            case 1:
                {
                    Cursor cursor = DBUtil.query((RoomDatabase) databaseHolder.database, roomQuery, false);
                    try {
                        int dayIndex = CursorUtil.getColumnIndex(cursor, "day");
                        int dayStepsIndex = CursorUtil.getColumnIndex(cursor, "daySteps");
                        int uniqueIdIndex = CursorUtil.getColumnIndex(cursor, "uniqueId");
                        int currentDateIndex = CursorUtil.getColumnIndex(cursor, "currentDate");
                        int totalChallengeDaysIndex = CursorUtil.getColumnIndex(cursor, "totalChallengeDays");
                        int isCompletedByUserIndex = CursorUtil.getColumnIndex(cursor, "isCompletedByUser");
                        int challengeDaysIdIndex = CursorUtil.getColumnIndex(cursor, "challengeDaysId");
                        // As in case 0, an empty result skips this block and the method returns
                        // null.
                        if (cursor.moveToFirst()) {
                            int day = cursor.getInt(dayIndex);
                            Integer daySteps = cursor.isNull(dayStepsIndex) ? null : Integer.valueOf(cursor.getInt(dayStepsIndex));
                            String uniqueId = cursor.isNull(uniqueIdIndex) ? null : cursor.getString(uniqueIdIndex);
                            String currentDate = cursor.isNull(currentDateIndex) ? null : cursor.getString(currentDateIndex);
                            Integer totalChallengeDays = cursor.isNull(totalChallengeDaysIndex) ? null : Integer.valueOf(cursor.getInt(totalChallengeDaysIndex));
                            Integer completedValue = cursor.isNull(isCompletedByUserIndex) ? null : Integer.valueOf(cursor.getInt(isCompletedByUserIndex));
                            Boolean isCompletedByUser = completedValue == null ? null : Boolean.valueOf(completedValue.intValue() != 0);
                            Integer challengeDaysId = cursor.isNull(challengeDaysIdIndex) ? null : Integer.valueOf(cursor.getInt(challengeDaysIdIndex));
                            model = new ChallengeDaysModel(day, daySteps, uniqueId, currentDate, totalChallengeDays, isCompletedByUser, challengeDaysId);
                        }
                    } finally {
                        cursor.close();
                        roomQuery.release();
                    }
                    return model;
                }
            // Identical to case 0; only the label differs.
            case 6:
                {
                    Cursor cursor = DBUtil.query((RoomDatabase) databaseHolder.database, roomQuery, false);
                    try {
                        int dayIndex = CursorUtil.getColumnIndex(cursor, "day");
                        int dayStepsIndex = CursorUtil.getColumnIndex(cursor, "daySteps");
                        int uniqueIdIndex = CursorUtil.getColumnIndex(cursor, "uniqueId");
                        int currentDateIndex = CursorUtil.getColumnIndex(cursor, "currentDate");
                        int totalChallengeDaysIndex = CursorUtil.getColumnIndex(cursor, "totalChallengeDays");
                        int isCompletedByUserIndex = CursorUtil.getColumnIndex(cursor, "isCompletedByUser");
                        int challengeDaysIdIndex = CursorUtil.getColumnIndex(cursor, "challengeDaysId");
                        // Only the first row is mapped; later rows are never visited.
                        if (cursor.moveToFirst()) {
                            int day = cursor.getInt(dayIndex);
                            Integer daySteps = cursor.isNull(dayStepsIndex) ? null : Integer.valueOf(cursor.getInt(dayStepsIndex));
                            String uniqueId = cursor.isNull(uniqueIdIndex) ? null : cursor.getString(uniqueIdIndex);
                            String currentDate = cursor.isNull(currentDateIndex) ? null : cursor.getString(currentDateIndex);
                            Integer totalChallengeDays = cursor.isNull(totalChallengeDaysIndex) ? null : Integer.valueOf(cursor.getInt(totalChallengeDaysIndex));
                            Integer completedValue = cursor.isNull(isCompletedByUserIndex) ? null : Integer.valueOf(cursor.getInt(isCompletedByUserIndex));
                            Boolean isCompletedByUser = completedValue == null ? null : Boolean.valueOf(completedValue.intValue() != 0);
                            Integer challengeDaysId = cursor.isNull(challengeDaysIdIndex) ? null : Integer.valueOf(cursor.getInt(challengeDaysIdIndex));
                            model = new ChallengeDaysModel(day, daySteps, uniqueId, currentDate, totalChallengeDays, isCompletedByUser, challengeDaysId);
                        }
                    } finally {
                        cursor.close();
                        roomQuery.release();
                    }
                    return model;
                }
            // Identical to case 0; only the label differs.
            case 7:
                {
                    Cursor cursor = DBUtil.query((RoomDatabase) databaseHolder.database, roomQuery, false);
                    try {
                        int dayIndex = CursorUtil.getColumnIndex(cursor, "day");
                        int dayStepsIndex = CursorUtil.getColumnIndex(cursor, "daySteps");
                        int uniqueIdIndex = CursorUtil.getColumnIndex(cursor, "uniqueId");
                        int currentDateIndex = CursorUtil.getColumnIndex(cursor, "currentDate");
                        int totalChallengeDaysIndex = CursorUtil.getColumnIndex(cursor, "totalChallengeDays");
                        int isCompletedByUserIndex = CursorUtil.getColumnIndex(cursor, "isCompletedByUser");
                        int challengeDaysIdIndex = CursorUtil.getColumnIndex(cursor, "challengeDaysId");
                        if (cursor.moveToFirst()) {
                            int day = cursor.getInt(dayIndex);
                            Integer daySteps = cursor.isNull(dayStepsIndex) ? null : Integer.valueOf(cursor.getInt(dayStepsIndex));
                            String uniqueId = cursor.isNull(uniqueIdIndex) ? null : cursor.getString(uniqueIdIndex);
                            String currentDate = cursor.isNull(currentDateIndex) ? null : cursor.getString(currentDateIndex);
                            Integer totalChallengeDays = cursor.isNull(totalChallengeDaysIndex) ? null : Integer.valueOf(cursor.getInt(totalChallengeDaysIndex));
                            Integer completedValue = cursor.isNull(isCompletedByUserIndex) ? null : Integer.valueOf(cursor.getInt(isCompletedByUserIndex));
                            Boolean isCompletedByUser = completedValue == null ? null : Boolean.valueOf(completedValue.intValue() != 0);
                            Integer challengeDaysId = cursor.isNull(challengeDaysIdIndex) ? null : Integer.valueOf(cursor.getInt(challengeDaysIdIndex));
                            model = new ChallengeDaysModel(day, daySteps, uniqueId, currentDate, totalChallengeDays, isCompletedByUser, challengeDaysId);
                        }
                    } finally {
                        // Cleanup order matches the other branches: close the cursor, then release
                        // the query.
                        cursor.close();
                        roomQuery.release();
                    }
                    return model;
                }
            // Reached for any kind not listed above. call() sends kinds outside 0 to 10 here, and
            // they also get the day-row mapping.
            default:
                {
                    Cursor cursor = DBUtil.query((RoomDatabase) databaseHolder.database, roomQuery, false);
                    try {
                        int dayIndex = CursorUtil.getColumnIndex(cursor, "day");
                        int dayStepsIndex = CursorUtil.getColumnIndex(cursor, "daySteps");
                        int uniqueIdIndex = CursorUtil.getColumnIndex(cursor, "uniqueId");
                        int currentDateIndex = CursorUtil.getColumnIndex(cursor, "currentDate");
                        int totalChallengeDaysIndex = CursorUtil.getColumnIndex(cursor, "totalChallengeDays");
                        int isCompletedByUserIndex = CursorUtil.getColumnIndex(cursor, "isCompletedByUser");
                        int challengeDaysIdIndex = CursorUtil.getColumnIndex(cursor, "challengeDaysId");
                        if (cursor.moveToFirst()) {
                            int day = cursor.getInt(dayIndex);
                            Integer daySteps = cursor.isNull(dayStepsIndex) ? null : Integer.valueOf(cursor.getInt(dayStepsIndex));
                            String uniqueId = cursor.isNull(uniqueIdIndex) ? null : cursor.getString(uniqueIdIndex);
                            String currentDate = cursor.isNull(currentDateIndex) ? null : cursor.getString(currentDateIndex);
                            Integer totalChallengeDays = cursor.isNull(totalChallengeDaysIndex) ? null : Integer.valueOf(cursor.getInt(totalChallengeDaysIndex));
                            Integer completedValue = cursor.isNull(isCompletedByUserIndex) ? null : Integer.valueOf(cursor.getInt(isCompletedByUserIndex));
                            Boolean isCompletedByUser = completedValue == null ? null : Boolean.valueOf(completedValue.intValue() != 0);
                            Integer challengeDaysId = cursor.isNull(challengeDaysIdIndex) ? null : Integer.valueOf(cursor.getInt(challengeDaysIdIndex));
                            model = new ChallengeDaysModel(day, daySteps, uniqueId, currentDate, totalChallengeDays, isCompletedByUser, challengeDaysId);
                        }
                    } finally {
                        cursor.close();
                        roomQuery.release();
                    }
                    return model;
                }
        }
    }

    /**
     * Maps every row of the result into a list sized up front from cursor.getCount(). An empty
     * result gives an empty list, never null. Kinds 2, 3 and 8 build ChallengeDaysModel lists; 4
     * and 5 build ChallengeDataWithDays lists with a day list attached to each; any other kind
     * collects the first column of each row as a string.
     */
    public final ArrayList readAll() {
        switch (kind) {
            // A list form of the day-row mapping used by readChallengeDay, keeping every row
            // instead of just the first.
            case 2:
                {
                    Cursor cursor = DBUtil.query((RoomDatabase) databaseHolder.database, roomQuery, false);
                    ArrayList list;
                    try {
                        int dayIndex = CursorUtil.getColumnIndex(cursor, "day");
                        int dayStepsIndex = CursorUtil.getColumnIndex(cursor, "daySteps");
                        int uniqueIdIndex = CursorUtil.getColumnIndex(cursor, "uniqueId");
                        int currentDateIndex = CursorUtil.getColumnIndex(cursor, "currentDate");
                        int totalChallengeDaysIndex = CursorUtil.getColumnIndex(cursor, "totalChallengeDays");
                        int isCompletedByUserIndex = CursorUtil.getColumnIndex(cursor, "isCompletedByUser");
                        int challengeDaysIdIndex = CursorUtil.getColumnIndex(cursor, "challengeDaysId");
                        // The capacity comes from getCount, so the list does not need to grow
                        // while rows are added.
                        list = new ArrayList(cursor.getCount());
                        // The cursor starts before the first row, so moveToNext visits each row
                        // once and the loop body never runs on an empty cursor.
                        while (cursor.moveToNext()) {
                            int day = cursor.getInt(dayIndex);
                            Integer daySteps = cursor.isNull(dayStepsIndex) ? null : Integer.valueOf(cursor.getInt(dayStepsIndex));
                            String uniqueId = cursor.isNull(uniqueIdIndex) ? null : cursor.getString(uniqueIdIndex);
                            String currentDate = cursor.isNull(currentDateIndex) ? null : cursor.getString(currentDateIndex);
                            Integer totalChallengeDays = cursor.isNull(totalChallengeDaysIndex) ? null : Integer.valueOf(cursor.getInt(totalChallengeDaysIndex));
                            Integer completedValue = cursor.isNull(isCompletedByUserIndex) ? null : Integer.valueOf(cursor.getInt(isCompletedByUserIndex));
                            // As in the single-row reader, NULL stays null, 0 becomes false and
                            // any other integer becomes true.
                            Boolean isCompletedByUser = completedValue == null ? null : Boolean.valueOf(completedValue.intValue() != 0);
                            Integer challengeDaysId = cursor.isNull(challengeDaysIdIndex) ? null : Integer.valueOf(cursor.getInt(challengeDaysIdIndex));
                            // Rows are added in cursor order, so any ordering in the query carries
                            // through to the list.
                            list.add(new ChallengeDaysModel(day, daySteps, uniqueId, currentDate, totalChallengeDays, isCompletedByUser, challengeDaysId));
                        }
                    } finally {
                        cursor.close();
                        roomQuery.release();
                    }
                    return list;
                }
            // Same mapping as case 2, applied to whatever rows this kind's query returns.
            case 3:
                {
                    Cursor cursor = DBUtil.query((RoomDatabase) databaseHolder.database, roomQuery, false);
                    ArrayList list;
                    try {
                        int dayIndex = CursorUtil.getColumnIndex(cursor, "day");
                        int dayStepsIndex = CursorUtil.getColumnIndex(cursor, "daySteps");
                        int uniqueIdIndex = CursorUtil.getColumnIndex(cursor, "uniqueId");
                        int currentDateIndex = CursorUtil.getColumnIndex(cursor, "currentDate");
                        int totalChallengeDaysIndex = CursorUtil.getColumnIndex(cursor, "totalChallengeDays");
                        int isCompletedByUserIndex = CursorUtil.getColumnIndex(cursor, "isCompletedByUser");
                        int challengeDaysIdIndex = CursorUtil.getColumnIndex(cursor, "challengeDaysId");
                        list = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            int day = cursor.getInt(dayIndex);
                            Integer daySteps = cursor.isNull(dayStepsIndex) ? null : Integer.valueOf(cursor.getInt(dayStepsIndex));
                            String uniqueId = cursor.isNull(uniqueIdIndex) ? null : cursor.getString(uniqueIdIndex);
                            String currentDate = cursor.isNull(currentDateIndex) ? null : cursor.getString(currentDateIndex);
                            Integer totalChallengeDays = cursor.isNull(totalChallengeDaysIndex) ? null : Integer.valueOf(cursor.getInt(totalChallengeDaysIndex));
                            Integer completedValue = cursor.isNull(isCompletedByUserIndex) ? null : Integer.valueOf(cursor.getInt(isCompletedByUserIndex));
                            Boolean isCompletedByUser = completedValue == null ? null : Boolean.valueOf(completedValue.intValue() != 0);
                            Integer challengeDaysId = cursor.isNull(challengeDaysIdIndex) ? null : Integer.valueOf(cursor.getInt(challengeDaysIdIndex));
                            // One model per row; duplicate rows give duplicate, separate model
                            // objects.
                            list.add(new ChallengeDaysModel(day, daySteps, uniqueId, currentDate, totalChallengeDays, isCompletedByUser, challengeDaysId));
                        }
                    } finally {
                        cursor.close();
                        roomQuery.release();
                    }
                    return list;
                }
            // Loads challenge rows together with their day lists. Both passes and the
            // loadDaysForJunctions call run inside one transaction. setTransactionSuccessful is
            // reached only after the second pass finishes, so if anything throws, endTransaction
            // runs without the transaction being marked successful.
            case 4:
                {
                    // The database is held as an Object and cast to RoomDatabase at each use.
                    Object database = databaseHolder.database;
                    ((RoomDatabase) database).beginTransaction();
                    ArrayList list;
                    try {
                        // This call passes true rather than false; kinds 4 and 5 are the only ones
                        // that walk their cursor twice.
                        Cursor cursor = DBUtil.query((RoomDatabase) database, roomQuery, true);
                        try {
                            // All eighteen column indexes are resolved before the first pass and
                            // reused in both passes.
                            int nameIndex = CursorUtil.getColumnIndex(cursor, "name");
                            int challengeStepsIndex = CursorUtil.getColumnIndex(cursor, "challengeSteps");
                            int challengeDaysIndex = CursorUtil.getColumnIndex(cursor, "challengeDays");
                            int challengeTypeIndex = CursorUtil.getColumnIndex(cursor, "challengeType");
                            int challengeStatusIndex = CursorUtil.getColumnIndex(cursor, "challengeStatus");
                            int progressStepsIndex = CursorUtil.getColumnIndex(cursor, "challengeProgressSteps");
                            int progressStartDateIndex = CursorUtil.getColumnIndex(cursor, "challengeProgressStartDate");
                            int progressEndDateIndex = CursorUtil.getColumnIndex(cursor, "challengeProgressEndDate");
                            int uniqueIdIndex = CursorUtil.getColumnIndex(cursor, "uniqueId");
                            int isCompletedIndex = CursorUtil.getColumnIndex(cursor, "isChallengeCompleted");
                            int timeStampIndex = CursorUtil.getColumnIndex(cursor, "timeStamp");
                            int uniqueTimeStampIndex = CursorUtil.getColumnIndex(cursor, "uniqueTimeStamp");
                            int challengeDataIdIndex = CursorUtil.getColumnIndex(cursor, "challengeDataId");
                            int waterGoalIndex = CursorUtil.getColumnIndex(cursor, "waterGoal");
                            int waterUnitsIndex = CursorUtil.getColumnIndex(cursor, "waterUnits");
                            int waterAmountIndex = CursorUtil.getColumnIndex(cursor, "waterAmount");
                            int waterProgressIndex = CursorUtil.getColumnIndex(cursor, "waterProgress");
                            int userAcknowledgedIndex = CursorUtil.getColumnIndex(cursor, "userAcknowledged");
                            // First pass: collect the challenge ids so their days can be loaded together.
                            LongSparseArray daysByDataIdMap = new LongSparseArray();
                            while (cursor.moveToNext()) {
                                // Rows with a NULL id are skipped, and an id already in the map
                                // keeps its existing list, so each distinct id gets exactly one
                                // empty list. For example, ids 5, 5, 9 and NULL give keys 5 and 9.
                                if (!cursor.isNull(challengeDataIdIndex)) {
                                    long dataId = cursor.getLong(challengeDataIdIndex);
                                    if ((ArrayList) daysByDataIdMap.get(dataId) == null) {
                                        daysByDataIdMap.put(dataId, new ArrayList());
                                    }
                                }
                            }
                            // Rewinds to before the first row so the second loop's moveToNext
                            // starts again at row 0. Without the rewind the first pass would leave
                            // the cursor after the last row and the second loop would add nothing.
                            cursor.moveToPosition(-1);
                            // Runs between the passes with the full id map. The second pass reads
                            // each key's list back from this same map, so whatever this call
                            // leaves under a key is what gets attached to that row.
                            databaseHolder.loadDaysForJunctions(daysByDataIdMap);
                            // The rewind does not change getCount, so the capacity equals the
                            // number of rows seen in the first pass.
                            list = new ArrayList(cursor.getCount());
                            while (cursor.moveToNext()) {
                                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                                String challengeSteps = cursor.isNull(challengeStepsIndex) ? null : cursor.getString(challengeStepsIndex);
                                String challengeDays = cursor.isNull(challengeDaysIndex) ? null : cursor.getString(challengeDaysIndex);
                                String challengeType = cursor.isNull(challengeTypeIndex) ? null : cursor.getString(challengeTypeIndex);
                                String challengeStatus = cursor.isNull(challengeStatusIndex) ? null : cursor.getString(challengeStatusIndex);
                                String progressSteps = cursor.isNull(progressStepsIndex) ? null : cursor.getString(progressStepsIndex);
                                // Both progress dates are read as nullable longs; a NULL date
                                // stays null in the model.
                                Long progressStartDate = cursor.isNull(progressStartDateIndex) ? null : Long.valueOf(cursor.getLong(progressStartDateIndex));
                                Long progressEndDate = cursor.isNull(progressEndDateIndex) ? null : Long.valueOf(cursor.getLong(progressEndDateIndex));
                                String uniqueId = cursor.isNull(uniqueIdIndex) ? null : cursor.getString(uniqueIdIndex);
                                Integer completedValue = cursor.isNull(isCompletedIndex) ? null : Integer.valueOf(cursor.getInt(isCompletedIndex));
                                Boolean isCompleted = completedValue == null ? null : Boolean.valueOf(completedValue.intValue() != 0);
                                // timeStamp and userAcknowledged are read as primitives with no
                                // isNull guard, unlike the other columns in this row.
                                long timeStamp = cursor.getLong(timeStampIndex);
                                Long uniqueTimeStamp = cursor.isNull(uniqueTimeStampIndex) ? null : Long.valueOf(cursor.getLong(uniqueTimeStampIndex));
                                // The model gets this id through getInt, while the map lookups in
                                // this method read the same column through getLong.
                                Integer challengeDataId = cursor.isNull(challengeDataIdIndex) ? null : Integer.valueOf(cursor.getInt(challengeDataIdIndex));
                                Integer waterGoal = cursor.isNull(waterGoalIndex) ? null : Integer.valueOf(cursor.getInt(waterGoalIndex));
                                String waterUnits = cursor.isNull(waterUnitsIndex) ? null : cursor.getString(waterUnitsIndex);
                                Integer waterAmount = cursor.isNull(waterAmountIndex) ? null : Integer.valueOf(cursor.getInt(waterAmountIndex));
                                Integer waterProgress = cursor.isNull(waterProgressIndex) ? null : Integer.valueOf(cursor.getInt(waterProgressIndex));
                                // Any non-zero integer counts as acknowledged; 0 counts as not
                                // acknowledged.
                                boolean userAcknowledged = cursor.getInt(userAcknowledgedIndex) != 0;
                                ChallengesDataModel model = new ChallengesDataModel(name, challengeSteps, challengeDays, challengeType,
                                        challengeStatus, progressSteps, progressStartDate, progressEndDate, uniqueId, isCompleted, timeStamp,
                                        uniqueTimeStamp, challengeDataId, waterGoal, waterUnits, waterAmount, waterProgress, userAcknowledged);
                                ArrayList days;
                                if (!cursor.isNull(challengeDataIdIndex)) {
                                    // Rows sharing an id get the same list object from the map. In
                                    // the 5, 5, 9 example, both rows with id 5 hold one shared
                                    // list.
                                    days = (ArrayList) daysByDataIdMap.get(cursor.getLong(challengeDataIdIndex));
                                } else {
                                    days = null;
                                }
                                // A row with a NULL id, or with an id that has no map entry, gets
                                // a fresh empty list, so every ChallengeDataWithDays has a
                                // non-null day list.
                                if (days == null) {
                                    days = new ArrayList();
                                }
                                // Output order follows cursor order, one wrapper per row, even
                                // when several rows share an id.
                                list.add(new ChallengeDataWithDays(model, days));
                            }
                            ((RoomDatabase) database).setTransactionSuccessful();
                        } finally {
                            // The cursor is closed and the query released before the outer finally
                            // calls endTransaction.
                            cursor.close();
                            roomQuery.release();
                        }
                    } finally {
                        ((RoomDatabase) database).endTransaction();
                    }
                    return list;
                }
            // Same two-pass, transactional mapping as case 4, applied to this kind's query.
            case 5:
                {
                    Object database = databaseHolder.database;
                    ((RoomDatabase) database).beginTransaction();
                    ArrayList list;
                    try {
                        // True again, matching the other two-pass branch.
                        Cursor cursor = DBUtil.query((RoomDatabase) database, roomQuery, true);
                        try {
                            int nameIndex = CursorUtil.getColumnIndex(cursor, "name");
                            int challengeStepsIndex = CursorUtil.getColumnIndex(cursor, "challengeSteps");
                            int challengeDaysIndex = CursorUtil.getColumnIndex(cursor, "challengeDays");
                            int challengeTypeIndex = CursorUtil.getColumnIndex(cursor, "challengeType");
                            int challengeStatusIndex = CursorUtil.getColumnIndex(cursor, "challengeStatus");
                            int progressStepsIndex = CursorUtil.getColumnIndex(cursor, "challengeProgressSteps");
                            int progressStartDateIndex = CursorUtil.getColumnIndex(cursor, "challengeProgressStartDate");
                            int progressEndDateIndex = CursorUtil.getColumnIndex(cursor, "challengeProgressEndDate");
                            int uniqueIdIndex = CursorUtil.getColumnIndex(cursor, "uniqueId");
                            int isCompletedIndex = CursorUtil.getColumnIndex(cursor, "isChallengeCompleted");
                            int timeStampIndex = CursorUtil.getColumnIndex(cursor, "timeStamp");
                            int uniqueTimeStampIndex = CursorUtil.getColumnIndex(cursor, "uniqueTimeStamp");
                            int challengeDataIdIndex = CursorUtil.getColumnIndex(cursor, "challengeDataId");
                            int waterGoalIndex = CursorUtil.getColumnIndex(cursor, "waterGoal");
                            int waterUnitsIndex = CursorUtil.getColumnIndex(cursor, "waterUnits");
                            int waterAmountIndex = CursorUtil.getColumnIndex(cursor, "waterAmount");
                            int waterProgressIndex = CursorUtil.getColumnIndex(cursor, "waterProgress");
                            int userAcknowledgedIndex = CursorUtil.getColumnIndex(cursor, "userAcknowledged");
                            // First pass: collect the challenge ids so their days can be loaded together.
                            LongSparseArray daysByDataIdMap = new LongSparseArray();
                            // Collects each distinct non-null challenge id once, with an empty
                            // list as its starting value.
                            while (cursor.moveToNext()) {
                                if (!cursor.isNull(challengeDataIdIndex)) {
                                    long dataId = cursor.getLong(challengeDataIdIndex);
                                    if ((ArrayList) daysByDataIdMap.get(dataId) == null) {
                                        daysByDataIdMap.put(dataId, new ArrayList());
                                    }
                                }
                            }
                            // Without this rewind the second loop would start past the end and
                            // return an empty list.
                            cursor.moveToPosition(-1);
                            // The lists are read back from this map in the second pass below.
                            databaseHolder.loadDaysForJunctions(daysByDataIdMap);
                            list = new ArrayList(cursor.getCount());
                            while (cursor.moveToNext()) {
                                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                                String challengeSteps = cursor.isNull(challengeStepsIndex) ? null : cursor.getString(challengeStepsIndex);
                                String challengeDays = cursor.isNull(challengeDaysIndex) ? null : cursor.getString(challengeDaysIndex);
                                String challengeType = cursor.isNull(challengeTypeIndex) ? null : cursor.getString(challengeTypeIndex);
                                String challengeStatus = cursor.isNull(challengeStatusIndex) ? null : cursor.getString(challengeStatusIndex);
                                String progressSteps = cursor.isNull(progressStepsIndex) ? null : cursor.getString(progressStepsIndex);
                                Long progressStartDate = cursor.isNull(progressStartDateIndex) ? null : Long.valueOf(cursor.getLong(progressStartDateIndex));
                                Long progressEndDate = cursor.isNull(progressEndDateIndex) ? null : Long.valueOf(cursor.getLong(progressEndDateIndex));
                                String uniqueId = cursor.isNull(uniqueIdIndex) ? null : cursor.getString(uniqueIdIndex);
                                Integer completedValue = cursor.isNull(isCompletedIndex) ? null : Integer.valueOf(cursor.getInt(isCompletedIndex));
                                Boolean isCompleted = completedValue == null ? null : Boolean.valueOf(completedValue.intValue() != 0);
                                long timeStamp = cursor.getLong(timeStampIndex);
                                Long uniqueTimeStamp = cursor.isNull(uniqueTimeStampIndex) ? null : Long.valueOf(cursor.getLong(uniqueTimeStampIndex));
                                Integer challengeDataId = cursor.isNull(challengeDataIdIndex) ? null : Integer.valueOf(cursor.getInt(challengeDataIdIndex));
                                Integer waterGoal = cursor.isNull(waterGoalIndex) ? null : Integer.valueOf(cursor.getInt(waterGoalIndex));
                                String waterUnits = cursor.isNull(waterUnitsIndex) ? null : cursor.getString(waterUnitsIndex);
                                Integer waterAmount = cursor.isNull(waterAmountIndex) ? null : Integer.valueOf(cursor.getInt(waterAmountIndex));
                                Integer waterProgress = cursor.isNull(waterProgressIndex) ? null : Integer.valueOf(cursor.getInt(waterProgressIndex));
                                boolean userAcknowledged = cursor.getInt(userAcknowledgedIndex) != 0;
                                ChallengesDataModel model = new ChallengesDataModel(name, challengeSteps, challengeDays, challengeType,
                                        challengeStatus, progressSteps, progressStartDate, progressEndDate, uniqueId, isCompleted, timeStamp,
                                        uniqueTimeStamp, challengeDataId, waterGoal, waterUnits, waterAmount, waterProgress, userAcknowledged);
                                ArrayList days;
                                // Rows with a NULL id skip the lookup and receive their own empty
                                // list below.
                                if (!cursor.isNull(challengeDataIdIndex)) {
                                    days = (ArrayList) daysByDataIdMap.get(cursor.getLong(challengeDataIdIndex));
                                } else {
                                    days = null;
                                }
                                if (days == null) {
                                    days = new ArrayList();
                                }
                                list.add(new ChallengeDataWithDays(model, days));
                            }
                            ((RoomDatabase) database).setTransactionSuccessful();
                        } finally {
                            cursor.close();
                            roomQuery.release();
                        }
                    } finally {
                        ((RoomDatabase) database).endTransaction();
                    }
                    return list;
                }
            // Same day-row list mapping as cases 2 and 3.
            case 8:
                {
                    Cursor cursor = DBUtil.query((RoomDatabase) databaseHolder.database, roomQuery, false);
                    ArrayList list;
                    try {
                        int dayIndex = CursorUtil.getColumnIndex(cursor, "day");
                        int dayStepsIndex = CursorUtil.getColumnIndex(cursor, "daySteps");
                        int uniqueIdIndex = CursorUtil.getColumnIndex(cursor, "uniqueId");
                        int currentDateIndex = CursorUtil.getColumnIndex(cursor, "currentDate");
                        int totalChallengeDaysIndex = CursorUtil.getColumnIndex(cursor, "totalChallengeDays");
                        int isCompletedByUserIndex = CursorUtil.getColumnIndex(cursor, "isCompletedByUser");
                        int challengeDaysIdIndex = CursorUtil.getColumnIndex(cursor, "challengeDaysId");
                        list = new ArrayList(cursor.getCount());
                        // An empty result leaves the list empty rather than null.
                        while (cursor.moveToNext()) {
                            int day = cursor.getInt(dayIndex);
                            Integer daySteps = cursor.isNull(dayStepsIndex) ? null : Integer.valueOf(cursor.getInt(dayStepsIndex));
                            String uniqueId = cursor.isNull(uniqueIdIndex) ? null : cursor.getString(uniqueIdIndex);
                            String currentDate = cursor.isNull(currentDateIndex) ? null : cursor.getString(currentDateIndex);
                            Integer totalChallengeDays = cursor.isNull(totalChallengeDaysIndex) ? null : Integer.valueOf(cursor.getInt(totalChallengeDaysIndex));
                            Integer completedValue = cursor.isNull(isCompletedByUserIndex) ? null : Integer.valueOf(cursor.getInt(isCompletedByUserIndex));
                            Boolean isCompletedByUser = completedValue == null ? null : Boolean.valueOf(completedValue.intValue() != 0);
                            Integer challengeDaysId = cursor.isNull(challengeDaysIdIndex) ? null : Integer.valueOf(cursor.getInt(challengeDaysIdIndex));
                            list.add(new ChallengeDaysModel(day, daySteps, uniqueId, currentDate, totalChallengeDays, isCompletedByUser, challengeDaysId));
                        }
                    } finally {
                        cursor.close();
                        roomQuery.release();
                    }
                    return list;
                }
            // Reached by kind 9 from call(), and by any other kind not listed here. Only column 0
            // is read, so the query's other columns, if any, are ignored.
            default:
                {
                    Cursor cursor = DBUtil.query((RoomDatabase) databaseHolder.database, roomQuery, false);
                    ArrayList list;
                    try {
                        // No column lookups by name are needed because the value is always taken
                        // from position 0.
                        list = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // A NULL value is kept as a null element rather than skipped. For
                            // example, rows "a", NULL and "b" give a three-element list with null
                            // in the middle.
                            list.add(cursor.isNull(0) ? null : cursor.getString(0));
                        }
                    } finally {
                        cursor.close();
                        roomQuery.release();
                    }
                    return list;
                }
        }
    }

    /**
     * Dispatches on kind to the reader that builds the matching result type. Callers cast the
     * returned Object to ChallengeDaysModel, ArrayList or Integer according to the kind they
     * constructed with; kind 10 can return null as well.
     */
    @Override
    public final Object call() {
        switch (kind) {
            // Kinds 0, 1, 6 and 7 give a single ChallengeDaysModel, or null when nothing matches.
            case 0:
                return readChallengeDay();
            case 1:
                return readChallengeDay();
            // Kinds 2, 3 and 8 give lists of ChallengeDaysModel.
            case 2:
                return readAll();
            case 3:
                return readAll();
            // Kinds 4 and 5 give lists of ChallengeDataWithDays built in a transaction.
            case 4:
                return readAll();
            case 5:
                return readAll();
            case 6:
                return readChallengeDay();
            case 7:
                return readChallengeDay();
            case 8:
                return readAll();
            // Kind 9 has no case of its own in readAll, so it falls to that method's default and
            // yields a list of first-column strings.
            case 9:
                return readAll();
            // Returns the first column of the first row as an Integer. It returns null when the
            // cursor has no rows or that value is NULL; for example, a first row holding 42 gives
            // 42. The finally block still closes the cursor and releases the query even though the
            // return sits inside the try.
            case 10:
                {
                    RoomDatabase database = (RoomDatabase) databaseHolder.database;
                    Cursor cursor = DBUtil.query(database, roomQuery, false);
                    try {
                        // The && stops early on an empty cursor, so isNull and getInt run only
                        // once a row exists.
                        return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                    } finally {
                        cursor.close();
                        roomQuery.release();
                    }
                }
            // Any kind outside 0 to 10, for example -1 or 11, falls back to the single day-row
            // reader.
            default:
                return readChallengeDay();
        }
    }
}
