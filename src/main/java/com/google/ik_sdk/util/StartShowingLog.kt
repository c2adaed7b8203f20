/*
 * Supplies the fixed log line marking the start of showing.
 */
package com.google.ik_sdk.util

internal object StartShowingLog : () -> String {

    override fun invoke(): String = "start showing"
}
