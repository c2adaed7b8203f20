/*
 * Persists an IKSdkNativeFullScreenDto as a row of ik_sdk_native_fs_config. Room takes the insert
 * SQL from createQuery and then calls bind for each entity. bind maps each nullable scalar to NULL
 * when absent and serializes the adapters list through the database's adapterConverter before
 * binding it as the fifth value.
 */
package com.google.ik_sdk.repository;

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto;

public final class NativeFullScreenConfigInsertion extends androidx.room.EntityInsertionAdapter {
    public final IkSdkDatabase database;

    public NativeFullScreenConfigInsertion(IkSdkDatabase ikSdkDatabase, androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.database = ikSdkDatabase;
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        bind(statement, (IKSdkNativeFullScreenDto) obj);
    }

    @Override
    public String createQuery() {
        // An idAuto of 0 turns into NULL via nullif, which leaves key choice to the database. A
        // nonzero key replaces any existing row with that key.
        return "INSERT OR REPLACE INTO `ik_sdk_native_fs_config` (`idAuto`,`loadMode`,`maxQueue`,`label`,`adapters`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    private void bind(androidx.sqlite.db.SupportSQLiteStatement statement, IKSdkNativeFullScreenDto iKSdkNativeFullScreenDto) {
        statement.bindLong(1, iKSdkNativeFullScreenDto.getIdAuto());
        if (iKSdkNativeFullScreenDto.getLoadMode() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, iKSdkNativeFullScreenDto.getLoadMode());
        }
        if (iKSdkNativeFullScreenDto.getMaxQueue() == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, iKSdkNativeFullScreenDto.getMaxQueue().intValue());
        }
        if (iKSdkNativeFullScreenDto.getLabel() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, iKSdkNativeFullScreenDto.getLabel());
        }
        // If the converter returns null, NULL is bound rather than text.
        String fromList = this.database.adapterConverter.fromList(iKSdkNativeFullScreenDto.getAdapters());
        if (fromList == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, fromList);
        }
    }
}
