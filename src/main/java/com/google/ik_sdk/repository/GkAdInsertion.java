/*
 * Writes an IKGkAdDto as one row of ik_sdk_gk. Each of its five ad-type fields (inter, banner,
 * nativeAd, open, reward) is serialized to a string by adapterConverter.fromObject and stored in
 * its own column. Room binds the six placeholders in the order listed in createQuery.
 */
package com.google.ik_sdk.repository;

import com.dortalor.android.sdk.data.dto.sdk.IKGkAdDto;

public final class GkAdInsertion extends androidx.room.EntityInsertionAdapter {
    public final IkSdkDatabase database;

    public GkAdInsertion(IkSdkDatabase ikSdkDatabase, androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.database = ikSdkDatabase;
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        bind(statement, (IKGkAdDto) obj);
    }

    @Override
    public String createQuery() {
        // Unlike the config tables, the key is bound without nullif, so an idAuto of 0 is stored
        // as 0. Only a null idAuto reaches the database as NULL, and OR REPLACE overwrites an
        // existing row with the same key.
        return "INSERT OR REPLACE INTO `ik_sdk_gk` (`idAuto`,`inter`,`banner`,`nativeAd`,`open`,`reward`) VALUES (?,?,?,?,?,?)";
    }

    private void bind(androidx.sqlite.db.SupportSQLiteStatement statement, IKGkAdDto iKGkAdDto) {
        if (iKGkAdDto.getIdAuto() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, iKGkAdDto.getIdAuto().intValue());
        }
        // When fromObject returns null, NULL is stored in place of a string; the same rule applies
        // to each ad column below.
        String fromObject = this.database.adapterConverter.fromObject(iKGkAdDto.getInter());
        if (fromObject == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, fromObject);
        }
        String fromObject2 = this.database.adapterConverter.fromObject(iKGkAdDto.getBanner());
        if (fromObject2 == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, fromObject2);
        }
        String fromObject3 = this.database.adapterConverter.fromObject(iKGkAdDto.getNativeAd());
        if (fromObject3 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, fromObject3);
        }
        String fromObject4 = this.database.adapterConverter.fromObject(iKGkAdDto.getOpen());
        if (fromObject4 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, fromObject4);
        }
        String fromObject5 = this.database.adapterConverter.fromObject(iKGkAdDto.getReward());
        if (fromObject5 == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, fromObject5);
        }
    }
}
