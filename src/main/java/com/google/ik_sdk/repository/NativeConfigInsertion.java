/*
 * Fills Room's insert into ik_sdk_native_config from an IKSdkNativeDto. createQuery holds the SQL,
 * and bind copies each getter into placeholders 1 to 5 in column order, binding NULL for null
 * values. The adapters list is converted to a string through the shared database's
 * adapterConverter.
 */
package com.google.ik_sdk.repository;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class NativeConfigInsertion extends EntityInsertionAdapter<IKSdkNativeDto> {

    /**
     * Needed only so the adapters list can be converted in bind.
     */
    public final IkSdkDatabase database;

    public NativeConfigInsertion(IkSdkDatabase ikSdkDatabase, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.database = ikSdkDatabase;
    }

    @Override
    public final String createQuery() {
        // bind's indices follow this column list, so reordering either one misplaces values.
        // nullif maps an idAuto of 0 to NULL, and OR REPLACE overwrites a conflicting row.
        return "INSERT OR REPLACE INTO `ik_sdk_native_config` (`idAuto`,`loadMode`,`maxQueue`,`label`,`adapters`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, IKSdkNativeDto ikSdkNativeDto) {
        supportSQLiteStatement.bindLong(1, (long) ikSdkNativeDto.getIdAuto());
        if (ikSdkNativeDto.getLoadMode() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, ikSdkNativeDto.getLoadMode());
        }
        if (ikSdkNativeDto.getMaxQueue() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindLong(3, (long) ikSdkNativeDto.getMaxQueue().intValue());
        }
        if (ikSdkNativeDto.getLabel() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, ikSdkNativeDto.getLabel());
        }
        // If the converter returns null, column 5 is bound as NULL.
        String fromList = this.database.adapterConverter.fromList(ikSdkNativeDto.getAdapters());
        if (fromList == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, fromList);
        }
    }
}
