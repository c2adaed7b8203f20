/*
 * Log message builder for the start of loadFirstAdInner, computed only when invoked.
 */
package com.google.ik_sdk.load

object LoadFirstStartLog : () -> String {
    override fun invoke(): String = "loadFirstAdInner start"
}
