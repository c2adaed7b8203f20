/*
 * Log message builder marking the start of a run for the given label.
 */
package com.google.ik_sdk.load

class StartRunLog(private val label: String) : () -> String {
    override fun invoke(): String = "$label, start run"
}
