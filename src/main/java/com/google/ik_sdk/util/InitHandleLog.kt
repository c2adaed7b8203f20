/*
 * Supplies lazy log texts: a fixed initialize-start message, and a wrapper that returns whatever
 * its provider builds on each call.
 */
package com.google.ik_sdk.util

/**
 * Log text for the start of the SDK's initialize step.
 */
object InitHandleLog : () -> String {
    override fun invoke() = "initialize start"
}

/**
 * Passes a lazily built log message on unchanged.
 */
class WrappedMessage(private val messageProvider: () -> String) : () -> String {
    override fun invoke() = messageProvider()
}
