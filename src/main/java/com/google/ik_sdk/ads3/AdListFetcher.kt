/*
 * Suspends to return the list from the ads manager's repository, or null when repository() returns
 * null.
 */
package com.google.ik_sdk.ads3

internal class AdListFetcher(private val adManager: AdsManager) {
    suspend operator fun invoke(): List<*>? =
        adManager.repository()?.getList()
}
