/*
 * Maps an IKSdkBannerDto onto the ik_sdk_banner_config insert that Room runs for each entity.
 * createQuery gives the SQL, and bind writes the DTO's getters into placeholders 1 to 5, binding
 * NULL wherever a value is null. The adapters list is first made a string by the database's
 * adapterConverter.
 */
package com.google.ik_sdk.repository;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BannerConfigInsertion extends EntityInsertionAdapter<IKSdkBannerDto> {

    /**
     * Used only to reach adapterConverter for the adapters column.
     */
    public final IkSdkDatabase database;

    public BannerConfigInsertion(IkSdkDatabase ikSdkDatabase, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.database = ikSdkDatabase;
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) binds NULL instead of an idAuto of 0. OR REPLACE lets a conflicting row be
        // overwritten rather than fail the insert.
        return "INSERT OR REPLACE INTO `ik_sdk_banner_config` (`idAuto`,`loadMode`,`maxQueue`,`label`,`adapters`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, IKSdkBannerDto ikSdkBannerDto) {
        supportSQLiteStatement.bindLong(1, (long) ikSdkBannerDto.getIdAuto());
        if (ikSdkBannerDto.getLoadMode() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, ikSdkBannerDto.getLoadMode());
        }
        if (ikSdkBannerDto.getMaxQueue() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindLong(3, (long) ikSdkBannerDto.getMaxQueue().intValue());
        }
        if (ikSdkBannerDto.getLabel() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, ikSdkBannerDto.getLabel());
        }
        // A null string from the converter becomes SQL NULL in column 5.
        String fromList = this.database.adapterConverter.fromList(ikSdkBannerDto.getAdapters());
        if (fromList == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, fromList);
        }
    }
}
