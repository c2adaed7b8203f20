/*
 * Supplies the fixed log line marking the start of a run.
 */
package com.google.ik_sdk.util

internal object StartRunLog : () -> String {

    override fun invoke(): String = "start run"
}
