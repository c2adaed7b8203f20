/*
 * Stores an IKSdkProdInterDto in ik_prod_inter_config as key, label and data. The data list is
 * serialized by the database's prodInterConverter rather than adapterConverter. Room calls bind
 * once per entity after taking the SQL from createQuery.
 */
package com.google.ik_sdk.repository;

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto;

public final class ProdInterConfigInsertion extends androidx.room.EntityInsertionAdapter {
    public final IkSdkDatabase database;

    public ProdInterConfigInsertion(IkSdkDatabase ikSdkDatabase, androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.database = ikSdkDatabase;
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        bind(statement, (IKSdkProdInterDto) obj);
    }

    @Override
    public String createQuery() {
        // An idAuto of 0 becomes NULL through nullif so the database assigns the key. Other ids
        // replace the clashing row.
        return "INSERT OR REPLACE INTO `ik_prod_inter_config` (`idAuto`,`label`,`data`) VALUES (nullif(?, 0),?,?)";
    }

    private void bind(androidx.sqlite.db.SupportSQLiteStatement statement, IKSdkProdInterDto iKSdkProdInterDto) {
        statement.bindLong(1, iKSdkProdInterDto.getIdAuto());
        if (iKSdkProdInterDto.getLabel() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, iKSdkProdInterDto.getLabel());
        }
        String fromList = this.database.prodInterConverter.fromList(iKSdkProdInterDto.getData());
        if (fromList == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, fromList);
        }
    }
}
