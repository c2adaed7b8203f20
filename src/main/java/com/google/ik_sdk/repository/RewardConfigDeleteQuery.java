package com.google.ik_sdk.repository;

import androidx.room.f0_2;
import androidx.room.p0_2;

/**
 * Removes every row of the reward config table; the query has no filter.
 */
public final class RewardConfigDeleteQuery extends p0_2 {
   public RewardConfigDeleteQuery(f0_2 database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM ik_sdk_reward_config";
   }
}
