/*
 * Builds a lazy log line showing the manager's adType, read when invoked.
 */
package com.google.ik_sdk.ads3

internal class RefreshStateMessage(private val ads: AdsManager) : () -> String {
    override fun invoke(): String = "refresh=${ads.adType}"
}
