/*
 * Writes an IKSdkBannerCollapseDto as one row of ik_sdk_banner_cl_config through Room's insertion
 * adapter. Room takes the SQL from createQuery and then calls bind once per entity to fill the
 * five placeholders in column order. Nullable fields become SQL NULL. The adapter list is turned
 * into a single string by the database's adapterConverter before it is bound.
 */
package com.google.ik_sdk.repository;

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto;

public final class BannerCollapseConfigInsertion extends androidx.room.EntityInsertionAdapter {
    public final IkSdkDatabase database;

    public BannerCollapseConfigInsertion(IkSdkDatabase ikSdkDatabase, androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.database = ikSdkDatabase;
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        bind(statement, (IKSdkBannerCollapseDto) obj);
    }

    @Override
    public String createQuery() {
        // nullif turns an idAuto of 0 into NULL, so the database picks the key. OR REPLACE
        // overwrites any existing row that clashes on a key instead of failing.
        return "INSERT OR REPLACE INTO `ik_sdk_banner_cl_config` (`idAuto`,`loadMode`,`maxQueue`,`label`,`adapters`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    private void bind(androidx.sqlite.db.SupportSQLiteStatement statement, IKSdkBannerCollapseDto iKSdkBannerCollapseDto) {
        statement.bindLong(1, iKSdkBannerCollapseDto.getIdAuto());
        if (iKSdkBannerCollapseDto.getLoadMode() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, iKSdkBannerCollapseDto.getLoadMode());
        }
        if (iKSdkBannerCollapseDto.getMaxQueue() == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, iKSdkBannerCollapseDto.getMaxQueue().intValue());
        }
        if (iKSdkBannerCollapseDto.getLabel() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, iKSdkBannerCollapseDto.getLabel());
        }
        String fromList = this.database.adapterConverter.fromList(iKSdkBannerCollapseDto.getAdapters());
        if (fromList == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, fromList);
        }
    }
}
