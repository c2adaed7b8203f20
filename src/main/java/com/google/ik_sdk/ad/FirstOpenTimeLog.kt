/*
 * Builds, on each call, a first-open log line with screen name and time.
 */
package com.google.ik_sdk.ad

internal class FirstOpenTimeLog(val screenName: String, val time: Long) : () -> String {
    override fun invoke(): String {
        return "FirstOpenApp time $screenName = $time"
    }
}
