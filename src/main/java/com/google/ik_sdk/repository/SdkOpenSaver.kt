/*
 * Replaces the stored open SDK data by caching the dto with the current time, clearing the table
 * and then inserting the dto.
 */
package com.google.ik_sdk.repository

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto

internal class SdkOpenSaver(private val dto: IKSdkOpenDto, private val repository: AdDataRepository) {
    suspend operator fun invoke(): Result<Unit> {
        runCatching { AdCacheHolder.billingCache = Pair(System.currentTimeMillis(), dto) }
        // A failed delete is ignored, so only the insert's outcome is returned.
        runCatching { repository.dao.deleteAllSDKOpen() }
        return runCatching { repository.dao.insertSDKOpen(dto) }
    }
}
