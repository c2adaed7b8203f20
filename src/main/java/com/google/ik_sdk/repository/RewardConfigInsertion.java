/*
 * Turns an IKSdkRewardDto into Room's insert for ik_sdk_reward_config. createQuery gives the SQL,
 * and bind writes loadMode, maxQueue, label and the converted adapters string into placeholders 2
 * to 5 after idAuto, using NULL for null values.
 */
package com.google.ik_sdk.repository;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class RewardConfigInsertion extends EntityInsertionAdapter<IKSdkRewardDto> {

    /**
     * Referenced only to use adapterConverter on the adapters list.
     */
    public final IkSdkDatabase database;

    public RewardConfigInsertion(IkSdkDatabase ikSdkDatabase, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.database = ikSdkDatabase;
    }

    @Override
    public final String createQuery() {
        // An idAuto of 0 goes in as NULL through nullif. With OR REPLACE, a new row that conflicts
        // replaces the existing one.
        return "INSERT OR REPLACE INTO `ik_sdk_reward_config` (`idAuto`,`loadMode`,`maxQueue`,`label`,`adapters`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, IKSdkRewardDto ikSdkRewardDto) {
        supportSQLiteStatement.bindLong(1, (long) ikSdkRewardDto.getIdAuto());
        if (ikSdkRewardDto.getLoadMode() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, ikSdkRewardDto.getLoadMode());
        }
        if (ikSdkRewardDto.getMaxQueue() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindLong(3, (long) ikSdkRewardDto.getMaxQueue().intValue());
        }
        if (ikSdkRewardDto.getLabel() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, ikSdkRewardDto.getLabel());
        }
        // The converted string is bound only when it is non-null; otherwise column 5 gets NULL.
        String fromList = this.database.adapterConverter.fromList(ikSdkRewardDto.getAdapters());
        if (fromList == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, fromList);
        }
    }
}
