/*
 * Room shared statement that deletes every row of ik_sdk_open_config, compiled once and reusable.
 */
package com.google.ik_sdk.repository;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class OpenConfigDeleteQuery extends SharedSQLiteStatement {
   public OpenConfigDeleteQuery(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM ik_sdk_open_config";
   }
}
