/*
 * Supplies a fixed log message for when the CMP needs no request.
 */
package com.google.ik_sdk.ad

object LogCmpNotNeedRequest : () -> String {
    override fun invoke(): String = "cmp not need request"
}
