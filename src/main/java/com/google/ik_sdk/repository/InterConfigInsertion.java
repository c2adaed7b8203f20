/*
 * Saves an IKSdkInterDto into ik_sdk_inter_config. Room uses createQuery's SQL and calls bind per
 * entity to fill key, loadMode, maxQueue, label and the adapter list. The list is converted to a
 * string by the database's adapterConverter, and null fields become SQL NULL.
 */
package com.google.ik_sdk.repository;

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto;

public final class InterConfigInsertion extends androidx.room.EntityInsertionAdapter {
    public final IkSdkDatabase database;

    public InterConfigInsertion(IkSdkDatabase ikSdkDatabase, androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.database = ikSdkDatabase;
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        bind(statement, (IKSdkInterDto) obj);
    }

    @Override
    public String createQuery() {
        // nullif makes an idAuto of 0 arrive as NULL so a fresh key is assigned. A nonzero id
        // replaces the matching row.
        return "INSERT OR REPLACE INTO `ik_sdk_inter_config` (`idAuto`,`loadMode`,`maxQueue`,`label`,`adapters`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    private void bind(androidx.sqlite.db.SupportSQLiteStatement statement, IKSdkInterDto iKSdkInterDto) {
        statement.bindLong(1, iKSdkInterDto.getIdAuto());
        if (iKSdkInterDto.getLoadMode() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, iKSdkInterDto.getLoadMode());
        }
        if (iKSdkInterDto.getMaxQueue() == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, iKSdkInterDto.getMaxQueue().intValue());
        }
        if (iKSdkInterDto.getLabel() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, iKSdkInterDto.getLabel());
        }
        // A null string from the converter is bound as NULL.
        String fromList = this.database.adapterConverter.fromList(iKSdkInterDto.getAdapters());
        if (fromList == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, fromList);
        }
    }
}
