package com.google.ik_sdk.repository

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkConfigInterDto

/**
 * Any DAO exception becomes null, same as an absent record.
 */
private suspend fun AdDataRepository.FetchConfigInterSuspend(): IKSdkConfigInterDto? {
  return runCatching {
    dao.getConfigInter()
  }.getOrElse { null }
}
