/*
 * Inserts an IKSdkMRECDto into ik_sdk_mrec_config through Room's insertion adapter. bind fills the
 * five placeholders in column order. Nullable loadMode, maxQueue and label values map to NULL. The
 * adapters list is flattened to text by adapterConverter on the owning IkSdkDatabase.
 */
package com.google.ik_sdk.repository;

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkMRECDto;

public final class MrecConfigInsertion extends androidx.room.EntityInsertionAdapter {
    public final IkSdkDatabase database;

    public MrecConfigInsertion(IkSdkDatabase ikSdkDatabase, androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.database = ikSdkDatabase;
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        bind(statement, (IKSdkMRECDto) obj);
    }

    @Override
    public String createQuery() {
        // With nullif, an idAuto of 0 is stored as NULL and the database chooses the key. OR
        // REPLACE turns a clash into an overwrite.
        return "INSERT OR REPLACE INTO `ik_sdk_mrec_config` (`idAuto`,`loadMode`,`maxQueue`,`label`,`adapters`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    private void bind(androidx.sqlite.db.SupportSQLiteStatement statement, IKSdkMRECDto iKSdkMRECDto) {
        statement.bindLong(1, iKSdkMRECDto.getIdAuto());
        if (iKSdkMRECDto.getLoadMode() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, iKSdkMRECDto.getLoadMode());
        }
        if (iKSdkMRECDto.getMaxQueue() == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, iKSdkMRECDto.getMaxQueue().intValue());
        }
        if (iKSdkMRECDto.getLabel() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, iKSdkMRECDto.getLabel());
        }
        // A null string from the converter leads to a NULL column.
        String fromList = this.database.adapterConverter.fromList(iKSdkMRECDto.getAdapters());
        if (fromList == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, fromList);
        }
    }
}
