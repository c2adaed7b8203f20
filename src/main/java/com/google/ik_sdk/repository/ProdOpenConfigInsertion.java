/*
 * Inserts an IKSdkProdOpenDto into ik_prod_open_config as key, label and data. The data list is
 * converted to text by prodOpenConverter on the owning database. Room calls bind per entity.
 */
package com.google.ik_sdk.repository;

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDto;

public final class ProdOpenConfigInsertion extends androidx.room.EntityInsertionAdapter {
    public final IkSdkDatabase database;

    public ProdOpenConfigInsertion(IkSdkDatabase ikSdkDatabase, androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.database = ikSdkDatabase;
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        bind(statement, (IKSdkProdOpenDto) obj);
    }

    @Override
    public String createQuery() {
        // nullif turns an idAuto of 0 into NULL, leaving key choice to the database. A clash on a
        // nonzero key is resolved by OR REPLACE.
        return "INSERT OR REPLACE INTO `ik_prod_open_config` (`idAuto`,`label`,`data`) VALUES (nullif(?, 0),?,?)";
    }

    private void bind(androidx.sqlite.db.SupportSQLiteStatement statement, IKSdkProdOpenDto iKSdkProdOpenDto) {
        statement.bindLong(1, iKSdkProdOpenDto.getIdAuto());
        if (iKSdkProdOpenDto.getLabel() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, iKSdkProdOpenDto.getLabel());
        }
        String fromList = this.database.prodOpenConverter.fromList(iKSdkProdOpenDto.getData());
        if (fromList == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, fromList);
        }
    }
}
