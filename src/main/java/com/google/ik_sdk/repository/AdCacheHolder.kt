/*
 * Keeps process-wide, in-memory snapshots of ad and billing data, each stored as a pair of a
 * millisecond timestamp and a value. Save functions overwrite a slot with the current time, and
 * fetchWithCache decides whether a slot is fresh enough to skip a reload.
 */
package com.google.ik_sdk.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AdCacheHolder {

  val defaultCache = HashMap<String, Pair<Long, Any?>>()

  /**
   * Starts as an empty list instead of null, but its zero timestamp still makes the first
   * fetchWithCache check reload it.
   */
  var openDefaultCache: Pair<Long, Any?> = (0L to emptyList<Any?>())

  var configCache: Pair<Long, Any?> = (0L to null)

  var bannerCache: Pair<Long, Any?> = (0L to null)

  var rewardCache: Pair<Long, Any?> = (0L to null)

  var auxiliaryConfigCache: Pair<Long, Any?> = (0L to null)

  var firstAdCache: Pair<Long, Any?> = (0L to null)

  var mrecCache: Pair<Long, Any?> = (0L to null)

  var appOpenCache: Pair<Long, Any?> = (0L to null)

  var auxiliaryAdCache: Pair<Long, Any?> = (0L to null)

  var nativeCache: Pair<Long, Any?> = (0L to null)

  var billingCache: Pair<Long, Any?> = (0L to null)

  var interCache: Pair<Long, Any?> = (0L to null)

  var configInterCache: Pair<Long, Any?> = (0L to null)

  var userBillingCache: Pair<Long, Any?> = (0L to null)

  var secondaryAdCache: Pair<Long, Any?> = (0L to null)

  var nativeFullScreenCache: Pair<Long, Any?> = (0L to null)

  var extraAdCache: Pair<Long, Any?> = (0L to null)

  // Generic function to check cache: a fresh cache yields null, otherwise the data is reloaded with a new timestamp
  suspend fun fetchWithCache(
    cache: Pair<Long, Any?>,
    fetchFunction: suspend () -> Any?
  ): Pair<Long, Any?>? = withContext(Dispatchers.IO) {
    val currentTime = System.currentTimeMillis()
    val cacheAge = currentTime - cache.first

    // For example, a stamp of 1,000,000 checked at 1,200,000 is 200,000 ms old, so this yields
    // null, while null data always reloads.
    if (cacheAge < 300_000 && cache.second != null) { // 5 phút cache timeout
      return@withContext null
    }
    // A throwing fetchFunction gives null data under the new timestamp, and the caller must store
    // the returned pair itself.
    val newData =
      withContext(Dispatchers.IO) { runCatching { fetchFunction() }.getOrNull() }
    return@withContext Pair(currentTime, newData)
  }
}
