/*
 * Supplies the fixed log line saying showing is blocked while ads load.
 */
package com.google.ik_sdk.util

internal object BlockShowLog : () -> String {

    override fun invoke(): String {
        return "is loading ads -> block show"
    }
}
