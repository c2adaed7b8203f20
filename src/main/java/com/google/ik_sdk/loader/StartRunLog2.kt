/*
 * Supplies a fixed start-of-run log message, returned only when invoked.
 */
package com.google.ik_sdk.loader

internal object StartRunLog2 : () -> String {
    override fun invoke(): String = "start run"
}
