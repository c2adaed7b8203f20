/*
 * Stores an IKSdkDataOpLocalDto in ik_sdk_data_o_lc through Room's insertion adapter. The layout
 * matches the other config adapters except for an extra validDate column, so there are six
 * placeholders. bind fills these in order: key, validDate, loadMode, maxQueue, label, and the
 * adapters list serialized by adapterConverter. Each nullable field maps to SQL NULL.
 */
package com.google.ik_sdk.repository;

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto;

public final class DataOpLocalInsertion extends androidx.room.EntityInsertionAdapter {
    public final IkSdkDatabase database;

    public DataOpLocalInsertion(IkSdkDatabase ikSdkDatabase, androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.database = ikSdkDatabase;
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        bind(statement, (IKSdkDataOpLocalDto) obj);
    }

    @Override
    public String createQuery() {
        // nullif makes an idAuto of 0 arrive as NULL, leaving key choice to the database. With OR
        // REPLACE, a nonzero id that already exists has its row replaced.
        return "INSERT OR REPLACE INTO `ik_sdk_data_o_lc` (`idAuto`,`validDate`,`loadMode`,`maxQueue`,`label`,`adapters`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    private void bind(androidx.sqlite.db.SupportSQLiteStatement statement, IKSdkDataOpLocalDto iKSdkDataOpLocalDto) {
        statement.bindLong(1, iKSdkDataOpLocalDto.getIdAuto());
        // validDate is bound as plain text exactly as the DTO holds it; nothing here parses or
        // checks it.
        if (iKSdkDataOpLocalDto.getValidDate() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, iKSdkDataOpLocalDto.getValidDate());
        }
        if (iKSdkDataOpLocalDto.getLoadMode() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, iKSdkDataOpLocalDto.getLoadMode());
        }
        if (iKSdkDataOpLocalDto.getMaxQueue() == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, iKSdkDataOpLocalDto.getMaxQueue().intValue());
        }
        if (iKSdkDataOpLocalDto.getLabel() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, iKSdkDataOpLocalDto.getLabel());
        }
        String fromList = this.database.adapterConverter.fromList(iKSdkDataOpLocalDto.getAdapters());
        if (fromList == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, fromList);
        }
    }
}
