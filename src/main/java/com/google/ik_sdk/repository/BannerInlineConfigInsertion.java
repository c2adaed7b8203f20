/*
 * Maps an IKSdkBannerInlineDto onto the five columns of ik_sdk_banner_inline_config. Room's
 * insertion adapter runs the query from createQuery and calls bind for each entity passed in. A
 * null loadMode, maxQueue or label is stored as NULL. The adapters list goes through the shared
 * adapterConverter, which is reached through the IkSdkDatabase held in the database field.
 */
package com.google.ik_sdk.repository;

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto;

public final class BannerInlineConfigInsertion extends androidx.room.EntityInsertionAdapter {
    public final IkSdkDatabase database;

    public BannerInlineConfigInsertion(IkSdkDatabase ikSdkDatabase, androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.database = ikSdkDatabase;
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        bind(statement, (IKSdkBannerInlineDto) obj);
    }

    @Override
    public String createQuery() {
        // Binding 0 as idAuto makes nullif yield NULL, so a new key is assigned. A nonzero id
        // replaces the row that has the same key.
        return "INSERT OR REPLACE INTO `ik_sdk_banner_inline_config` (`idAuto`,`loadMode`,`maxQueue`,`label`,`adapters`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    private void bind(androidx.sqlite.db.SupportSQLiteStatement statement, IKSdkBannerInlineDto iKSdkBannerInlineDto) {
        statement.bindLong(1, iKSdkBannerInlineDto.getIdAuto());
        if (iKSdkBannerInlineDto.getLoadMode() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, iKSdkBannerInlineDto.getLoadMode());
        }
        if (iKSdkBannerInlineDto.getMaxQueue() == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, iKSdkBannerInlineDto.getMaxQueue().intValue());
        }
        if (iKSdkBannerInlineDto.getLabel() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, iKSdkBannerInlineDto.getLabel());
        }
        // A null string from the converter is written as NULL rather than as text.
        String fromList = this.database.adapterConverter.fromList(iKSdkBannerInlineDto.getAdapters());
        if (fromList == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, fromList);
        }
    }
}
