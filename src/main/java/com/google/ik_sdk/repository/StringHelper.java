package com.google.ik_sdk.repository;

import l6.e_2;

/**
 * The two keys with their parts, in order, as one string.
 */
public abstract class StringHelper {
   public static String combineKeys(String first, e_2 firstPart, String second, e_2 secondPart) {
      return first + firstPart + second + secondPart;
   }
}
