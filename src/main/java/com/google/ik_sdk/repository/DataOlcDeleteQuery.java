package com.google.ik_sdk.repository;

import androidx.room.f0_2;
import androidx.room.p0_2;

/**
 * Removes every row of ik_sdk_data_o_lc; the query has no filter.
 */
public final class DataOlcDeleteQuery extends p0_2 {
   public DataOlcDeleteQuery(f0_2 database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM ik_sdk_data_o_lc";
   }
}
