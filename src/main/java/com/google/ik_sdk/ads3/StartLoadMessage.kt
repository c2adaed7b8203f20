/*
 * Builds a lazy log line with the manager's adType, read when invoked.
 */
package com.google.ik_sdk.ads3

internal class StartLoadMessage(private val ads: AdsManager) : () -> String {
    override fun invoke(): String = "start load first ads type=${ads.adType}"
}
