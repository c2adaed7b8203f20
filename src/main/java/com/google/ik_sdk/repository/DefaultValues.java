/*
 * Holds emptyValue, a public static field that any code can reassign.
 */
package com.google.ik_sdk.repository;

public abstract class DefaultValues {
   public static String emptyValue = "";
}
