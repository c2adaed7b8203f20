/*
 * Binds one IKSdkBackupAdDto into an INSERT OR REPLACE on ik_sdk_backup_config, so a row that
 * conflicts on a key is replaced rather than rejected. bind fills the ten placeholders in the
 * column order of createQuery: idAuto as an integer, then each of the nine ad-format objects
 * turned into a string by the database's adapterConverter. A null id or a null converted string is
 * bound as SQL NULL instead.
 */
package com.google.ik_sdk.repository;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BackupConfigInsertAdapter extends EntityInsertionAdapter {
   /**
    * Supplies adapterConverter, which turns each ad-format object into the string stored in its
    * column.
    */
   public final IkSdkDatabase converters;

   public BackupConfigInsertAdapter(IkSdkDatabase converter, RoomDatabase db) {
      super(db);
      this.converters = converter;
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object o) {
      // The cast expects Room to hand this adapter only IKSdkBackupAdDto entities.
      IKSdkBackupAdDto entity = (IKSdkBackupAdDto) o;
      if (entity.getIdAuto() == null) {
         statement.bindNull(1);
      } else {
         statement.bindLong(1, entity.getIdAuto().intValue());
      }

      // value is reused for every column; the index passed to each bind call must match that
      // column's position in createQuery, so inter goes to slot 2 and nativeFull to slot 10.
      String value = this.converters.adapterConverter.fromObject(entity.getInter());
      if (value == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, value);
      }

      value = this.converters.adapterConverter.fromObject(entity.getBanner());
      if (value == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, value);
      }

      value = this.converters.adapterConverter.fromObject(entity.getNativeAd());
      if (value == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, value);
      }

      value = this.converters.adapterConverter.fromObject(entity.getOpen());
      if (value == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, value);
      }

      value = this.converters.adapterConverter.fromObject(entity.getReward());
      if (value == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, value);
      }

      value = this.converters.adapterConverter.fromObject(entity.getBannerInline());
      if (value == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, value);
      }

      value = this.converters.adapterConverter.fromObject(entity.getMrec());
      if (value == null) {
         statement.bindNull(8);
      } else {
         statement.bindString(8, value);
      }

      value = this.converters.adapterConverter.fromObject(entity.getBannerCollapse());
      if (value == null) {
         statement.bindNull(9);
      } else {
         statement.bindString(9, value);
      }

      value = this.converters.adapterConverter.fromObject(entity.getNativeFull());
      if (value == null) {
         statement.bindNull(10);
      } else {
         statement.bindString(10, value);
      }

   }

   @Override
   public final String createQuery() {
      // The order of this column list defines the indexes used in bind, so adding or moving a
      // column means changing both together.
      return "INSERT OR REPLACE INTO `ik_sdk_backup_config` (`idAuto`,`inter`,`banner`,`nativeAd`,`open`,`reward`,`bannerInline`,`mrec`,`bannerCollapse`,`nativeFull`) VALUES (?,?,?,?,?,?,?,?,?,?)";
   }
}
