/*
 * Room shared statement that deletes every row of ik_sdk_banner_config, compiled once and reusable
 * across calls.
 */
package com.google.ik_sdk.repository;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BannerConfigDeleteQuery extends SharedSQLiteStatement {
   public BannerConfigDeleteQuery(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM ik_sdk_banner_config";
   }
}
