/*
 * Writes an IKSdkProdRewardDto to ik_prod_reward_config as key, label and data. The data list is
 * flattened to a string by the database's prodRewardConverter. Room binds these three values once
 * per entity.
 */
package com.google.ik_sdk.repository;

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDto;

public final class ProdRewardConfigInsertion extends androidx.room.EntityInsertionAdapter {
    public final IkSdkDatabase database;

    public ProdRewardConfigInsertion(IkSdkDatabase ikSdkDatabase, androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.database = ikSdkDatabase;
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        bind(statement, (IKSdkProdRewardDto) obj);
    }

    @Override
    public String createQuery() {
        // Passing 0 as idAuto makes nullif produce NULL, so a fresh key is assigned. A nonzero id
        // overwrites the row with that key.
        return "INSERT OR REPLACE INTO `ik_prod_reward_config` (`idAuto`,`label`,`data`) VALUES (nullif(?, 0),?,?)";
    }

    private void bind(androidx.sqlite.db.SupportSQLiteStatement statement, IKSdkProdRewardDto iKSdkProdRewardDto) {
        statement.bindLong(1, iKSdkProdRewardDto.getIdAuto());
        if (iKSdkProdRewardDto.getLabel() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, iKSdkProdRewardDto.getLabel());
        }
        String fromList = this.database.prodRewardConverter.fromList(iKSdkProdRewardDto.getData());
        if (fromList == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, fromList);
        }
    }
}
