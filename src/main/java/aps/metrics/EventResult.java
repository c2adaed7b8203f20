/*
 * Outcome of a measured step; toJson writes Success as true and Failure as false.
 */
package aps.metrics;

public enum EventResult {
   Success,
   Failure;
}
