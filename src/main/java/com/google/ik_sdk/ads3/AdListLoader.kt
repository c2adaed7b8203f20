/*
 * Fetches the repository's list, yielding null when the manager has no repository.
 */
package com.google.ik_sdk.ads3

internal class AdListLoader(private val provider: AdsManager) {
    suspend fun load(): List<*>? {
        return provider.repository()?.getList()
    }
}
