/*
 * A fixed log message, usable wherever a logger takes a () -> String.
 */
package com.google.ik_sdk.ads3

/**
 * Log text for the start of the base application's onCreate.
 */
object ApplicationCreateLog : () -> String {
    override fun invoke(): String = "application onCreate"
}
