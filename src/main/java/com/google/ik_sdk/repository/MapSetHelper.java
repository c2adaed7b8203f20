package com.google.ik_sdk.repository;

import b7.z_2;
import java.util.HashMap;
import java.util.HashSet;
import l6.a_2;

/**
 * Forwards unchanged to z_2.q and holds no logic of its own.
 */
public abstract class MapSetHelper {
   public static HashSet findSetByKey(HashMap map, String key, a_2 keySelector, int batchSize) {
      return z_2.q(map, key, keySelector, batchSize);
   }
}
