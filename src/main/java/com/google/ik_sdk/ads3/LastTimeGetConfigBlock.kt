/*
 * Lazily supplies the fixed log text marking the last-config-time block.
 */
package com.google.ik_sdk.ads3

internal object LastTimeGetConfigBlock : () -> String {
    override fun invoke(): String {
        return "LastTimeGetConfig block"
    }
}
