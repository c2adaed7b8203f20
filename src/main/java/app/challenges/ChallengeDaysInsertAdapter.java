/*
 * Binds entity fields to Room insert statements, and a constructor integer picks the target:
 * variant 0 writes a ChallengeDaysModel into challenge_days_table with INSERT OR REPLACE, and any
 * other value writes a ChallengeDaysJunction link row with INSERT OR ABORT. EntityInsertionAdapter
 * takes the SQL from createQuery and calls bind for each entity, so the parameter positions in
 * bind must follow the column order in the query text.
 */
package app.challenges;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import com.example.pedometer.models.ChallengeDaysJunction;
import com.example.pedometer.models.ChallengeDaysModel;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ChallengeDaysInsertAdapter extends EntityInsertionAdapter {
    public final int variant;

    public ChallengeDaysInsertAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.variant = i;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.variant) {
            case 0:
                // The cast assumes the caller passes the entity type that matches the variant. A
                // wrong type throws ClassCastException here.
                ChallengeDaysModel value = (ChallengeDaysModel) obj;
                statement.bindLong(1, value.getDay());
                // Each nullable wrapper field is bound as SQL NULL rather than unboxed, because
                // unboxing a null would throw. day is bound without such a check.
                if (value.getDaySteps() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, value.getDaySteps().intValue());
                }
                if (value.getUniqueId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getUniqueId());
                }
                if (value.getCurrentDate() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getCurrentDate());
                }
                if (value.getTotalChallengeDays() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, value.getTotalChallengeDays().intValue());
                }
                Integer num;
                // The nullable Boolean keeps three states: TRUE becomes 1, FALSE becomes 0 and
                // null stays NULL.
                if (value.isCompletedByUser() == null) {
                    num = null;
                } else {
                    num = value.isCompletedByUser().booleanValue() ? Integer.valueOf(1) : Integer.valueOf(0);
                }
                if (num == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, num.intValue());
                }
                // challengeDaysId is bound last because it is the seventh column in the INSERT
                // list.
                if (value.getChallengeDaysId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, value.getChallengeDaysId().intValue());
                }
                return;
            default:
                // Both junction ids are bound directly with no null handling.
                ChallengeDaysJunction challengeDaysJunction = (ChallengeDaysJunction) obj;
                statement.bindLong(1, challengeDaysJunction.getChallengeDataId());
                statement.bindLong(2, challengeDaysJunction.getChallengeDaysId());
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // OR REPLACE deletes any row that conflicts on a unique constraint and then
                // inserts the new one, so a conflicting write overwrites instead of failing.
                return "INSERT OR REPLACE INTO `challenge_days_table` (`day`,`daySteps`,`uniqueId`,`currentDate`,`totalChallengeDays`,`isCompletedByUser`,`challengeDaysId`) VALUES (?,?,?,?,?,?,?)";
            default:
                // OR ABORT makes a constraint conflict fail this insert and throw, rather than
                // replacing the existing link.
                return "INSERT OR ABORT INTO `challenge_days_junction_table` (`challengeDataId`,`challengeDaysId`) VALUES (?,?)";
        }
    }
}
