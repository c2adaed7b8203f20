/*
 * Reads the inter config through the dao and turns any thrown failure into null.
 */
package com.google.ik_sdk.repository

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto

private suspend fun AdDataRepository.FetchConfigInterSuspend(): IKSdkProdInterDto? {
  return runCatching {
    dao.getConfigInter()
  }.getOrElse { null }
}
