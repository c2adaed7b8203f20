package com.google.ik_sdk.repository;

import androidx.room.f0_2;
import androidx.room.p0_2;

/**
 * Removes every row of the native config table; the query has no filter.
 */
public final class NativeConfigDeleteQuery extends p0_2 {
   public NativeConfigDeleteQuery(f0_2 database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM ik_sdk_native_config";
   }
}
