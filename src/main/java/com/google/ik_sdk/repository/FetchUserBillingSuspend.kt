/*
 * Loads all user billing records through the dao and returns an empty list, never null, when the
 * read throws or yields null.
 */
package com.google.ik_sdk.repository

import com.dortalor.android.sdk.data.dto.sdk.data.UserBillingDetail
import kotlinx.coroutines.CoroutineScope

internal suspend fun AdDataRepository.FetchUserBillingSuspend(scope: CoroutineScope): List<UserBillingDetail> {
    return runCatching {
      dao.getAllUserBilling()
    }.getOrNull() ?: emptyList()
  }
