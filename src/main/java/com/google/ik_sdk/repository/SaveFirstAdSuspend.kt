/*
 * Overwrites the in-memory first-ad slot with the current time, then clears and re-inserts the
 * table, so at most one record is kept. Only the insert's result is returned, and a failed delete
 * is ignored.
 */
package com.google.ik_sdk.repository

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import kotlinx.coroutines.CoroutineScope

internal suspend fun AdDataRepository.SaveFirstAdSuspend(scope: CoroutineScope, firstAdDto: IKSdkFirstAdDto): Result<Unit> {
  runCatching {
    AdCacheHolder.firstAdCache =
      Pair(System.currentTimeMillis(), firstAdDto)
  }
  runCatching {
    dao.deleteAllSDKFirstAd()
  }
  return runCatching {
    dao.insertSDKFirstAd(firstAdDto)
  }
}
