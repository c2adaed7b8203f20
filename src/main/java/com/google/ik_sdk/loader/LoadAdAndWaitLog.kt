/*
 * Supplies the constant text "start run" as a lazy message.
 */
package com.google.ik_sdk.loader

internal object LoadAdAndWaitLog : () -> String {
    override fun invoke(): String = "start run"
}
