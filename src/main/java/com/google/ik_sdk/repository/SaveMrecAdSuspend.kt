/*
 * Updates the in-memory MREC slot first, then replaces the stored MREC rows with this single
 * record. A failed delete is swallowed, and only the insert's Result is returned.
 */
package com.google.ik_sdk.repository

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkMRECDto
import kotlinx.coroutines.CoroutineScope

internal suspend fun AdDataRepository.SaveMrecAdSuspend(scope: CoroutineScope, mrecDto: IKSdkMRECDto): Result<Unit>  {
  runCatching {
    AdCacheHolder.mrecCache =
      Pair(System.currentTimeMillis(), mrecDto)
  }
  runCatching {
    dao.deleteAllSDKMREC()
  }
  return runCatching {
    dao.insertSDKMREC(mrecDto)
  }
}
