/*
 * Writes an IKSdkOpenDto into ik_sdk_open_config. Room runs the SQL from createQuery and calls
 * bind per entity. bind maps loadMode, maxQueue and label to values or NULL, and the adapters list
 * is turned into a string by adapterConverter.
 */
package com.google.ik_sdk.repository;

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto;

public final class OpenConfigInsertion extends androidx.room.EntityInsertionAdapter {
    public final IkSdkDatabase database;

    public OpenConfigInsertion(IkSdkDatabase ikSdkDatabase, androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.database = ikSdkDatabase;
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        bind(statement, (IKSdkOpenDto) obj);
    }

    @Override
    public String createQuery() {
        // nullif makes an idAuto of 0 be stored as NULL, so a new key is given. A nonzero id
        // overwrites the row it matches.
        return "INSERT OR REPLACE INTO `ik_sdk_open_config` (`idAuto`,`loadMode`,`maxQueue`,`label`,`adapters`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    private void bind(androidx.sqlite.db.SupportSQLiteStatement statement, IKSdkOpenDto iKSdkOpenDto) {
        statement.bindLong(1, iKSdkOpenDto.getIdAuto());
        if (iKSdkOpenDto.getLoadMode() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, iKSdkOpenDto.getLoadMode());
        }
        if (iKSdkOpenDto.getMaxQueue() == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, iKSdkOpenDto.getMaxQueue().intValue());
        }
        if (iKSdkOpenDto.getLabel() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, iKSdkOpenDto.getLabel());
        }
        // A null converter result is bound as NULL.
        String fromList = this.database.adapterConverter.fromList(iKSdkOpenDto.getAdapters());
        if (fromList == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, fromList);
        }
    }
}
