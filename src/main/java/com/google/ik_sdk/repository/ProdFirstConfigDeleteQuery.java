package com.google.ik_sdk.repository;

import androidx.room.f0_2;
import androidx.room.p0_2;

/**
 * Removes every row of ik_prod_first_config; the query has no filter.
 */
public final class ProdFirstConfigDeleteQuery extends p0_2 {
   public ProdFirstConfigDeleteQuery(f0_2 database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM ik_prod_first_config";
   }
}
