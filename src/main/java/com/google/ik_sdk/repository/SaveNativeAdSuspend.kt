/*
 * Writes the native DTO into its memory slot with the current time, then deletes all stored native
 * rows and inserts the new one. The caller sees only the insert's outcome.
 */
package com.google.ik_sdk.repository

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto
import kotlinx.coroutines.CoroutineScope

internal suspend fun AdDataRepository.SaveNativeAdSuspend(scope: CoroutineScope, nativeDto: IKSdkNativeDto): Result<Unit>  {
  runCatching {
    AdCacheHolder.nativeCache =
      Pair(System.currentTimeMillis(), nativeDto)
  }
  runCatching {
    dao.deleteAllSDKNative()
  }
  return runCatching {
    dao.insertSDKNative(nativeDto)
  }
}
