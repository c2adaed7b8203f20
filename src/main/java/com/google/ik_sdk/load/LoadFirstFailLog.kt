/*
 * Log message builder for a failed loadFirstAdInner, computed only when invoked.
 */
package com.google.ik_sdk.load

object LoadFirstFailLog : () -> String {
    override fun invoke(): String = "loadFirstAdInner loadFail"
}
