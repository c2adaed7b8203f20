/*
 * Builds a log line with the elapsed time passed to a tick.
 */
package com.google.ik_sdk.ad

internal class TickTimeLog(private val timePassed: Long) : () -> String {
    override fun invoke(): String {
        return "onTick timePassed=$timePassed"
    }
}
