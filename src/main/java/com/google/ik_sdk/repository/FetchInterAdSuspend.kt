/*
 * Reads the stored inter-ad record through the dao and turns any failure into null.
 */
package com.google.ik_sdk.repository

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto

private suspend fun AdDataRepository.FetchInterAdSuspend(): IKSdkInterDto? {
  return runCatching {
    dao.getSDKInter()
  }.getOrElse { null }
}
