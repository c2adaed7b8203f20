/*
 * Room shared statement that deletes every row of ik_sdk_inter_config, compiled once and reusable.
 */
package com.google.ik_sdk.repository;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class InterConfigDeleteQuery extends SharedSQLiteStatement {
   public InterConfigDeleteQuery(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM ik_sdk_inter_config";
   }
}
