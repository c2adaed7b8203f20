/*
 * Room shared statement that clears ik_prod_inter_config by deleting all rows, compiled once and
 * reusable across calls.
 */
package com.google.ik_sdk.repository;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ProdInterConfigDeleteQuery extends SharedSQLiteStatement {
   public ProdInterConfigDeleteQuery(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM ik_prod_inter_config";
   }
}
