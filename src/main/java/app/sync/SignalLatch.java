/*
 * Holds two public mutable fields and has no methods of its own.
 */
package app.sync;

/**
 * Counts the signal requests still pending; onRelease runs once the count is at or below zero.
 */
public final class SignalLatch {
    public int count;
    public Runnable onRelease;
}
