/*
 * Puts the full-screen native DTO into memory with the current timestamp, then clears the
 * full-screen native table and inserts this record. A failed delete is ignored, so the returned
 * Result reflects only the insert.
 */
package com.google.ik_sdk.repository

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto
import kotlinx.coroutines.CoroutineScope

internal suspend fun AdDataRepository.SaveNativeFullScreenAdSuspend(scope: CoroutineScope, nativeFullScreenDto: IKSdkNativeFullScreenDto): Result<Unit>  {
  runCatching {
    AdCacheHolder.nativeFullScreenCache =
      Pair(System.currentTimeMillis(), nativeFullScreenDto)
  }
  runCatching {
    dao.deleteAllSDKNativeFullScreen()
  }
  return runCatching {
    dao.insertSDKNativeFullScreen(nativeFullScreenDto)
  }
}
