/*
 * Reads the stored banner-inline config, yielding null if the DAO call throws or returns null.
 */
package com.google.ik_sdk.repository

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto

internal class GetBannerInlineJob(
    private val repository: AdDataRepository
) {
    suspend operator fun invoke(): IKSdkBannerInlineDto? {
        return runCatching {
            repository.dao.getSDKBannerInline()
        }.getOrNull()
    }
}
