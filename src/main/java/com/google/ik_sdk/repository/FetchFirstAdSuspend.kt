/*
 * Reads the stored first-ad record through the dao and turns any thrown failure into null.
 */
package com.google.ik_sdk.repository

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto

private suspend fun AdDataRepository.FetchFirstAdSuspend(): IKSdkFirstAdDto? {
  return runCatching {
    dao.getSDKFirstAd()
  }.getOrElse { null }
}
