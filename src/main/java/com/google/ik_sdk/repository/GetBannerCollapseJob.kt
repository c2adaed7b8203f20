/*
 * Reads the stored banner-collapse config from the DAO, returning null both when none exists and
 * when the read throws.
 */
package com.google.ik_sdk.repository

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto

internal class GetBannerCollapseJob(
    private val repository: AdDataRepository
) {
    suspend operator fun invoke(): IKSdkBannerCollapseDto? {
        return runCatching {
            repository.dao.getSDKBannerCollapse()
        }.getOrNull()
    }
}
