/*
 * Prefixes the provider's text with "AdjustConfig:", calling the provider again on each invoke.
 */
package com.google.ik_sdk.util

class AdjustConfigMessage(private val messageProvider: () -> String) : () -> String {
    private val prefix = "AdjustConfig"

    override fun invoke() = "$prefix:${messageProvider.invoke()}"
}
