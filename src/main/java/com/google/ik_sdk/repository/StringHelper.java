package com.google.ik_sdk.repository;

import a0.i_2;
import l6.e_2;

/**
 * Forwards unchanged to i_2.j and holds no logic of its own.
 */
public abstract class StringHelper {
   public static String combineKeys(String first, e_2 firstPart, String second, e_2 secondPart) {
      return i_2.j(first, firstPart, second, secondPart);
   }
}
