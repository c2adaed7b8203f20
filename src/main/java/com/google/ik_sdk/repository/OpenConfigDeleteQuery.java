package com.google.ik_sdk.repository;

import androidx.room.f0_2;
import androidx.room.p0_2;

/**
 * Removes every row of the open config table; the query has no filter.
 */
public final class OpenConfigDeleteQuery extends p0_2 {
   public OpenConfigDeleteQuery(f0_2 database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM ik_sdk_open_config";
   }
}
