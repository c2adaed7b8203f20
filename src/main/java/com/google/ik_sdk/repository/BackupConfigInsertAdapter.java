package com.google.ik_sdk.repository;

import androidx.room.f0_2;
import androidx.room.k_2;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto;
import o6.i_2;

/**
 * Binds an IKSdkBackupAdDto to the insert below. Each ad field is turned into a string by the
 * database's converter and stored in its own column.
 */
public final class BackupConfigInsertAdapter extends k_2 {
   public final IkSdkDatabase converters;

   public BackupConfigInsertAdapter(IkSdkDatabase converter, f0_2 db) {
      super(db);
      this.converters = converter;
   }

   /**
    * Parameter indexes start at 1 and must follow the column order in createQuery. If a column is
    * added, both this method and the query must change.
    */
   @Override
   public final void bind(i_2 statement, Object o) {
      IKSdkBackupAdDto entity = (IKSdkBackupAdDto) o;
      // A null id is bound as NULL. Unlike the first-config adapter, a 0 id is stored as 0 here.
      if (entity.getIdAuto() == null) {
         statement.n(1);
      } else {
         statement.l(1, entity.getIdAuto().intValue());
      }

      // A field is bound as NULL whenever the converter returns null. The same pattern repeats for
      // each ad format.
      String value = this.converters.converter.fromObject(entity.getInter());
      if (value == null) {
         statement.n(2);
      } else {
         statement.g(2, value);
      }

      value = this.converters.converter.fromObject(entity.getBanner());
      if (value == null) {
         statement.n(3);
      } else {
         statement.g(3, value);
      }

      value = this.converters.converter.fromObject(entity.getNativeAd());
      if (value == null) {
         statement.n(4);
      } else {
         statement.g(4, value);
      }

      value = this.converters.converter.fromObject(entity.getOpen());
      if (value == null) {
         statement.n(5);
      } else {
         statement.g(5, value);
      }

      value = this.converters.converter.fromObject(entity.getReward());
      if (value == null) {
         statement.n(6);
      } else {
         statement.g(6, value);
      }

      value = this.converters.converter.fromObject(entity.getBannerInline());
      if (value == null) {
         statement.n(7);
      } else {
         statement.g(7, value);
      }

      value = this.converters.converter.fromObject(entity.getMrec());
      if (value == null) {
         statement.n(8);
      } else {
         statement.g(8, value);
      }

      value = this.converters.converter.fromObject(entity.getBannerCollapse());
      if (value == null) {
         statement.n(9);
      } else {
         statement.g(9, value);
      }

      value = this.converters.converter.fromObject(entity.getNativeFull());
      if (value == null) {
         statement.n(10);
      } else {
         statement.g(10, value);
      }

   }

   @Override
   public final String createQuery() {
      // INSERT OR REPLACE means a row with the same idAuto is overwritten rather than rejected.
      return "INSERT OR REPLACE INTO `ik_sdk_backup_config` (`idAuto`,`inter`,`banner`,`nativeAd`,`open`,`reward`,`bannerInline`,`mrec`,`bannerCollapse`,`nativeFull`) VALUES (?,?,?,?,?,?,?,?,?,?)";
   }
}
