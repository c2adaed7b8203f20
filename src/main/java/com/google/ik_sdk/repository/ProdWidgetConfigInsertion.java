/*
 * Persists an IKSdkProdWidgetDto in ik_prod_widget_config using key, label and data columns. The
 * data list is serialized by prodWidgetConverter from the owning IkSdkDatabase. Room calls bind
 * for each entity.
 */
package com.google.ik_sdk.repository;

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto;

public final class ProdWidgetConfigInsertion extends androidx.room.EntityInsertionAdapter {
    public final IkSdkDatabase database;

    public ProdWidgetConfigInsertion(IkSdkDatabase ikSdkDatabase, androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.database = ikSdkDatabase;
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        bind(statement, (IKSdkProdWidgetDto) obj);
    }

    @Override
    public String createQuery() {
        // An idAuto of 0 is turned into NULL by nullif so the key is generated. A nonzero id
        // replaces the row that clashes with it.
        return "INSERT OR REPLACE INTO `ik_prod_widget_config` (`idAuto`,`label`,`data`) VALUES (nullif(?, 0),?,?)";
    }

    private void bind(androidx.sqlite.db.SupportSQLiteStatement statement, IKSdkProdWidgetDto iKSdkProdWidgetDto) {
        statement.bindLong(1, iKSdkProdWidgetDto.getIdAuto());
        if (iKSdkProdWidgetDto.getLabel() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, iKSdkProdWidgetDto.getLabel());
        }
        String fromList = this.database.prodWidgetConverter.fromList(iKSdkProdWidgetDto.getData());
        if (fromList == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, fromList);
        }
    }
}
