package com.google.ik_sdk.repository;

import androidx.room.f0_2;
import androidx.room.p0_2;

/**
 * Removes every row of the user billing config table; the query has no filter.
 */
public final class BillingConfigDeleteQuery extends p0_2 {
   public BillingConfigDeleteQuery(f0_2 database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM ik_sdk_user_billing_config";
   }
}
