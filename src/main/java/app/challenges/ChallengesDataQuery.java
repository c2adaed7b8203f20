/*
 * Runs a prepared RoomSQLiteQuery against the DAO's database and maps each result row into a
 * ChallengesDataModel, returning them in an ArrayList in cursor order. call performs the read, and
 * every variant value leads to the same mapping. The query is released only in finalize, not after
 * a call, so the same bound query stays usable for repeated calls until the object is collected.
 */
package app.challenges;

import android.database.Cursor;
import androidx.room.util.DBUtil;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.example.pedometer.models.ChallengesDataModel;

import app.challenges3.ChallengeDataDaoImpl;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ChallengesDataQuery implements Callable {
    /**
     * Query with its arguments already bound by the caller. This object holds it until finalize
     * returns it to Room's pool.
     */
    public final RoomSQLiteQuery query;

    public ChallengesDataQuery(ChallengeDataDaoImpl challengeDaysDao, RoomSQLiteQuery acquire, int i) {
        this.query = acquire;
        this.database = challengeDaysDao;
        this.variant = i;
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                return queryChallenges();
            case 1:
                return queryChallenges();
            default:
                return queryChallenges();
        }
    }

    public final ChallengeDataDaoImpl database;
    public final int variant;

    /**
     * Releasing here ties the query's return to garbage collection of this object rather than to
     * the end of any one read.
     */
    @Override
    public final void finalize() {
        switch (this.variant) {
            case 0:
                this.query.release();
                return;
            case 1:
                this.query.release();
                return;
            default:
                this.query.release();
                return;
        }
    }

    public final ArrayList queryChallenges() {
        Boolean isCompleted;
        Long progressStartDate;
        Long progressEndDate;
        Integer completedFlag;
        Long uniqueTimeStamp;
        Integer waterGoal;
        Integer waterAmount;
        Integer waterProgress;
        ChallengeDataDaoImpl challengeDaysDao = this.database;
        // Passing false tells DBUtil not to copy the cursor into memory. Rows are read from the
        // live cursor, which must stay open until the loop finishes.
        Cursor cursor = DBUtil.query((RoomDatabase) challengeDaysDao.database, this.query, false);
        try {
            // Column indices are looked up by name once, before the loop, so the query may list
            // columns in any order. Every index is read for every row, so all eighteen columns
            // must be selected.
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
            // The list is presized from the row count. An empty result gives an empty list, not
            // null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String challengeSteps = cursor.isNull(challengeStepsIndex) ? null : cursor.getString(challengeStepsIndex);
                String challengeDays = cursor.isNull(challengeDaysIndex) ? null : cursor.getString(challengeDaysIndex);
                String challengeType = cursor.isNull(challengeTypeIndex) ? null : cursor.getString(challengeTypeIndex);
                String challengeStatus = cursor.isNull(challengeStatusIndex) ? null : cursor.getString(challengeStatusIndex);
                // challengeProgressSteps is read as text and passed on as a String, not a number.
                String progressSteps = cursor.isNull(progressStepsIndex) ? null : cursor.getString(progressStepsIndex);
                if (cursor.isNull(progressStartDateIndex)) {
                    progressStartDate = null;
                } else {
                    progressStartDate = Long.valueOf(cursor.getLong(progressStartDateIndex));
                }
                if (cursor.isNull(progressEndDateIndex)) {
                    progressEndDate = null;
                } else {
                    progressEndDate = Long.valueOf(cursor.getLong(progressEndDateIndex));
                }
                String uniqueId = cursor.isNull(uniqueIdIndex) ? null : cursor.getString(uniqueIdIndex);
                // isChallengeCompleted is stored as an integer and kept three-valued: NULL stays
                // null, 0 becomes FALSE and any other value, e.g. 2, becomes TRUE.
                if (cursor.isNull(isCompletedIndex)) {
                    completedFlag = null;
                } else {
                    completedFlag = Integer.valueOf(cursor.getInt(isCompletedIndex));
                }
                if (completedFlag == null) {
                    isCompleted = null;
                } else {
                    isCompleted = Boolean.valueOf(completedFlag.intValue() != 0);
                }
                // timeStamp is read without a null check and passed as a primitive long, unlike
                // the nullable uniqueTimeStamp below.
                long timeStamp = cursor.getLong(timeStampIndex);
                if (cursor.isNull(uniqueTimeStampIndex)) {
                    uniqueTimeStamp = null;
                } else {
                    uniqueTimeStamp = Long.valueOf(cursor.getLong(uniqueTimeStampIndex));
                }
                Integer challengeDataId = cursor.isNull(challengeDataIdIndex) ? null : Integer.valueOf(cursor.getInt(challengeDataIdIndex));
                if (cursor.isNull(waterGoalIndex)) {
                    waterGoal = null;
                } else {
                    waterGoal = Integer.valueOf(cursor.getInt(waterGoalIndex));
                }
                String waterUnits = cursor.isNull(waterUnitsIndex) ? null : cursor.getString(waterUnitsIndex);
                if (cursor.isNull(waterAmountIndex)) {
                    waterAmount = null;
                } else {
                    waterAmount = Integer.valueOf(cursor.getInt(waterAmountIndex));
                }
                if (cursor.isNull(waterProgressIndex)) {
                    waterProgress = null;
                } else {
                    waterProgress = Integer.valueOf(cursor.getInt(waterProgressIndex));
                }
                // userAcknowledged is also read without a null check. Any nonzero integer counts
                // as acknowledged.
                boolean userAcknowledged = cursor.getInt(userAcknowledgedIndex) != 0;
                // The values are positional, so their order must match ChallengesDataModel's
                // constructor. Swapping neighbours of the same type, such as the two Long dates,
                // would still compile.
                arrayList.add(new ChallengesDataModel(name, challengeSteps, challengeDays, challengeType, challengeStatus, progressSteps, progressStartDate, progressEndDate, uniqueId, isCompleted, timeStamp, uniqueTimeStamp, challengeDataId, waterGoal, waterUnits, waterAmount, waterProgress, userAcknowledged));
            }
            return arrayList;
        } finally {
            // The cursor is closed even when a getter or the model constructor throws. The query
            // itself is not released here.
            cursor.close();
        }
    }
}
