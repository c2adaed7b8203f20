/*
 * Loads every open-default record through the dao and returns null if the read throws.
 */
package com.google.ik_sdk.repository

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto

private suspend fun AdDataRepository.FetchOpenDefaultSuspend(): List<IKSdkDataOpLocalDto>? {
  return runCatching {
    dao.getAllOpenDefault()
  }.getOrElse { null }
}
