/*
 * Binds one IKSdkFirstAdDto into an INSERT OR REPLACE on ik_prod_first_config, filling fourteen
 * placeholders in the column order that createQuery lists. Strings bind as text and timing numbers
 * as longs, while each nullable Boolean becomes 1, 0 or SQL NULL before binding. The first
 * placeholder is wrapped in nullif(?, 0), so an idAuto of 0 reaches the table as NULL while an
 * idAuto of 5 is stored as 5.
 */
package com.google.ik_sdk.repository;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ProdFirstConfigInsertAdapter extends EntityInsertionAdapter {
   public ProdFirstConfigInsertAdapter(RoomDatabase db) {
      super(db);
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object o) {
      IKSdkFirstAdDto entity = (IKSdkFirstAdDto) o;
      // idAuto is bound without a null check, unlike the other columns; the zero case is handled
      // by the nullif in createQuery.
      statement.bindLong(1, entity.getIdAuto());
      if (entity.getAdsFormat() == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, entity.getAdsFormat());
      }

      if (entity.getAdsNetwork() == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, entity.getAdsNetwork());
      }

      if (entity.getBackupAdFormat() == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, entity.getBackupAdFormat());
      }

      // Each nullable Boolean becomes a nullable Integer first: true gives 1, false gives 0, and
      // null stays null so the column receives NULL rather than 0.
      Boolean flag = entity.getBackupAdEnable();
      Integer flagValue;
      if (flag == null) {
         flagValue = null;
      } else {
         flagValue = flag ? 1 : 0;
      }

      if (flagValue == null) {
         statement.bindNull(5);
      } else {
         statement.bindLong(5, (long)flagValue);
      }

      if (entity.getTimeOut() == null) {
         statement.bindNull(6);
      } else {
         // A missing timeout binds as NULL rather than 0, so readers can tell an unset value from
         // a zero; a value of 3000 binds as 3000.
         statement.bindLong(6, entity.getTimeOut().longValue());
      }

      if (entity.getTimeExtend() == null) {
         statement.bindNull(7);
      } else {
         statement.bindLong(7, entity.getTimeExtend().longValue());
      }

      if (entity.getTimeReload() == null) {
         statement.bindNull(8);
      } else {
         statement.bindLong(8, entity.getTimeReload().longValue());
      }

      if (entity.getTimeOutSoon() == null) {
         statement.bindNull(9);
      } else {
         statement.bindLong(9, entity.getTimeOutSoon().longValue());
      }

      if (entity.getTimeOutWaitLoading() == null) {
         statement.bindNull(10);
      } else {
         statement.bindLong(10, entity.getTimeOutWaitLoading().longValue());
      }

      // flag and flagValue are reused for each Boolean column, and every reuse assigns flagValue
      // on both branches before it is read.
      flag = entity.getEnableTimeOutWaitLoading();
      if (flag == null) {
         flagValue = null;
      } else {
         flagValue = flag ? 1 : 0;
      }

      if (flagValue == null) {
         statement.bindNull(11);
      } else {
         statement.bindLong(11, (long)flagValue);
      }

      flag = entity.getDisableAd();
      if (flag == null) {
         flagValue = null;
      } else {
         flagValue = flag ? 1 : 0;
      }

      if (flagValue == null) {
         statement.bindNull(12);
      } else {
         statement.bindLong(12, (long)flagValue);
      }

      flag = entity.getDisableDataLocal();
      if (flag == null) {
         flagValue = null;
      } else {
         flagValue = flag ? 1 : 0;
      }

      if (flagValue == null) {
         statement.bindNull(13);
      } else {
         statement.bindLong(13, (long)flagValue);
      }

      flag = entity.getEnableBid();
      if (flag == null) {
         flagValue = null;
      } else {
         flagValue = flag ? 1 : 0;
      }

      if (flagValue == null) {
         statement.bindNull(14);
      } else {
         statement.bindLong(14, (long)flagValue);
      }

   }

   @Override
   public final String createQuery() {
      // Some column names differ from the getters (adFormat is filled from getAdsFormat, adNetwork
      // from getAdsNetwork); the bind indexes follow this list, not the getter names.
      return "INSERT OR REPLACE INTO `ik_prod_first_config` (`idAuto`,`adFormat`,`adNetwork`,`backupAdFormat`,`backupAdEnable`,`timeOut`,`timeExtend`,`timeReload`,`timeOutSoon`,`timeOutWaitLoading`,`enableTimeOutWaitLoading`,`disableAd`,`disableDataLocal`,`enableBid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }
}
