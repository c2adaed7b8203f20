/*
 * Stamps the in-memory inter slot with the current time before the table is cleared and the new
 * record is inserted. A failed delete is ignored, and only the insert's outcome reaches the
 * caller.
 */
package com.google.ik_sdk.repository

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import kotlinx.coroutines.CoroutineScope

internal suspend fun AdDataRepository.SaveInterAdSuspend(scope: CoroutineScope, interDto: IKSdkInterDto): Result<Unit> {
  runCatching {
    AdCacheHolder.interCache =
      Pair(System.currentTimeMillis(), interDto)
  }
  runCatching {
    dao.deleteAllSDKInter()
  }
  return runCatching {
    dao.insertSDKInter(interDto)
  }
}
