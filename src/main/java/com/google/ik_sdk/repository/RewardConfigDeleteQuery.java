/*
 * Room shared statement that clears ik_sdk_reward_config by deleting all rows, compiled once and
 * reusable across calls.
 */
package com.google.ik_sdk.repository;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class RewardConfigDeleteQuery extends SharedSQLiteStatement {
   public RewardConfigDeleteQuery(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM ik_sdk_reward_config";
   }
}
