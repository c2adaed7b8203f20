/*
 * Builds a log message from both flags, for example "cmp start
 * needRequest=true,canRequestAd=false".
 */
package com.google.ik_sdk.ad

class LogCmpStartWithFlags(
    private val needRequest: Boolean,
    private val canRequestAd: Boolean
) : () -> String {
    override fun invoke(): String = "cmp start needRequest=$needRequest,canRequestAd=$canRequestAd"
}
