/*
 * Formats a message stating that the named screen had a null context.
 */
package com.google.ik_sdk.ads3

class ScreenErrorMessage(private val screenName: String): () -> String {
    override fun invoke(): String = "screen=" + screenName + " error context null"
}
