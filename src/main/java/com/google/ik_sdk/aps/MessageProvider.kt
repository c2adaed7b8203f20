/*
 * Wraps a given string as a no-argument function that returns it.
 */
package com.google.ik_sdk.aps

class MessageProvider(private val message: String) : () -> String {
    override fun invoke() = message
}
