package com.google.ik_sdk.repository;

import b7.MapValueFinder;
import java.util.HashMap;
import java.util.HashSet;
import l6.a_2;

/**
 * Forwards unchanged to MapValueFinder.valuesWithKey and holds no logic of its own.
 */
public abstract class MapSetHelper {
   public static HashSet findSetByKey(HashMap map, String key, a_2 keySelector, int batchSize) {
      return MapValueFinder.valuesWithKey(map, key, keySelector, batchSize);
   }
}
