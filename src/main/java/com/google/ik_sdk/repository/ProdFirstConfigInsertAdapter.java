package com.google.ik_sdk.repository;

import androidx.room.f0_2;
import androidx.room.k_2;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto;
import o6.i_2;

/**
 * Binds an IKSdkFirstAdDto to the insert below. Parameter indexes 1 to 14 must match the column
 * list in createQuery exactly.
 */
public final class ProdFirstConfigInsertAdapter extends k_2 {
   public ProdFirstConfigInsertAdapter(f0_2 db) {
      super(db);
   }

   @Override
   public final void bind(i_2 statement, Object o) {
      IKSdkFirstAdDto entity = (IKSdkFirstAdDto) o;
      // idAuto is bound as a primitive and never as NULL. The query's nullif turns 0 into NULL, so
      // a 0 id is not stored as 0.
      statement.l(1, entity.getIdAuto());
      if (entity.getAdsFormat() == null) {
         statement.n(2);
      } else {
         statement.g(2, entity.getAdsFormat());
      }

      if (entity.getAdsNetwork() == null) {
         statement.n(3);
      } else {
         statement.g(3, entity.getAdsNetwork());
      }

      if (entity.getBackupAdFormat() == null) {
         statement.n(4);
      } else {
         statement.g(4, entity.getBackupAdFormat());
      }

      // Nullable Booleans are stored as 1 for true and 0 for false, and null stays NULL. The same
      // mapping is used for columns 11 to 14.
      Boolean flag = entity.getBackupAdEnable();
      Integer flagValue;
      if (flag == null) {
         flagValue = null;
      } else {
         flagValue = flag ? 1 : 0;
      }

      if (flagValue == null) {
         statement.n(5);
      } else {
         statement.l(5, (long)flagValue);
      }

      // Each nullable number is bound as a long, or as NULL when absent, so that a missing value
      // stays distinct from 0.
      if (entity.getTimeOut() == null) {
         statement.n(6);
      } else {
         statement.l(6, entity.getTimeOut().longValue());
      }

      if (entity.getTimeExtend() == null) {
         statement.n(7);
      } else {
         statement.l(7, entity.getTimeExtend().longValue());
      }

      if (entity.getTimeReload() == null) {
         statement.n(8);
      } else {
         statement.l(8, entity.getTimeReload().longValue());
      }

      if (entity.getTimeOutSoon() == null) {
         statement.n(9);
      } else {
         statement.l(9, entity.getTimeOutSoon().longValue());
      }

      if (entity.getTimeOutWaitLoading() == null) {
         statement.n(10);
      } else {
         statement.l(10, entity.getTimeOutWaitLoading().longValue());
      }

      flag = entity.getEnableTimeOutWaitLoading();
      if (flag == null) {
         flagValue = null;
      } else {
         flagValue = flag ? 1 : 0;
      }

      if (flagValue == null) {
         statement.n(11);
      } else {
         statement.l(11, (long)flagValue);
      }

      flag = entity.getDisableAd();
      if (flag == null) {
         flagValue = null;
      } else {
         flagValue = flag ? 1 : 0;
      }

      if (flagValue == null) {
         statement.n(12);
      } else {
         statement.l(12, (long)flagValue);
      }

      flag = entity.getDisableDataLocal();
      if (flag == null) {
         flagValue = null;
      } else {
         flagValue = flag ? 1 : 0;
      }

      if (flagValue == null) {
         statement.n(13);
      } else {
         statement.l(13, (long)flagValue);
      }

      flag = entity.getEnableBid();
      if (flag == null) {
         flagValue = null;
      } else {
         flagValue = flag ? 1 : 0;
      }

      if (flagValue == null) {
         statement.n(14);
      } else {
         statement.l(14, (long)flagValue);
      }

   }

   @Override
   public final String createQuery() {
      // nullif(?, 0) stores a 0 id as NULL. OR REPLACE overwrites an existing row that has the
      // same idAuto.
      return "INSERT OR REPLACE INTO `ik_prod_first_config` (`idAuto`,`adFormat`,`adNetwork`,`backupAdFormat`,`backupAdEnable`,`timeOut`,`timeExtend`,`timeReload`,`timeOutSoon`,`timeOutWaitLoading`,`enableTimeOutWaitLoading`,`disableAd`,`disableDataLocal`,`enableBid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }
}
