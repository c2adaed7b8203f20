/*
 * Room shared statement that empties ik_sdk_user_billing_config by deleting all of its rows,
 * reusable across calls.
 */
package com.google.ik_sdk.repository;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BillingConfigDeleteQuery extends SharedSQLiteStatement {
   public BillingConfigDeleteQuery(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM ik_sdk_user_billing_config";
   }
}
