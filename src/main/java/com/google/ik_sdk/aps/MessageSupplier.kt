/*
 * Turns a fixed string into a function, so loggers can take a lazy message supplier.
 */
package com.google.ik_sdk.aps

class MessageSupplier(private val message: String) : () -> String {
    override fun invoke(): String {
        return message
    }
}
