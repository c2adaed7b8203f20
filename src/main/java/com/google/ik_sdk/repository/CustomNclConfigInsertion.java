/*
 * Inserts an IKSdkCustomNCLDto into ik_sdk_custom_ncl_config as idAuto, label and data. Room runs
 * createQuery's SQL and calls bind per entity. The data list is flattened to a string by
 * customNclConverter from the owning database.
 */
package com.google.ik_sdk.repository;

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto;

public final class CustomNclConfigInsertion extends androidx.room.EntityInsertionAdapter {
    public final IkSdkDatabase database;

    public CustomNclConfigInsertion(IkSdkDatabase ikSdkDatabase, androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.database = ikSdkDatabase;
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        bind(statement, (IKSdkCustomNCLDto) obj);
    }

    @Override
    public String createQuery() {
        // An idAuto of 0 becomes NULL through nullif so the key is assigned by the database. Other
        // values overwrite the clashing row.
        return "INSERT OR REPLACE INTO `ik_sdk_custom_ncl_config` (`idAuto`,`label`,`data`) VALUES (nullif(?, 0),?,?)";
    }

    private void bind(androidx.sqlite.db.SupportSQLiteStatement statement, IKSdkCustomNCLDto iKSdkCustomNCLDto) {
        statement.bindLong(1, iKSdkCustomNCLDto.getIdAuto());
        if (iKSdkCustomNCLDto.getLabel() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, iKSdkCustomNCLDto.getLabel());
        }
        String fromList = this.database.customNclConverter.fromList(iKSdkCustomNCLDto.getData());
        if (fromList == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, fromList);
        }
    }
}
