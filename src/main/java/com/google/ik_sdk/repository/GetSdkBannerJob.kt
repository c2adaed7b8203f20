package com.google.ik_sdk.repository

class GetSdkBannerJob(private val repository: AdDataRepository) {
    /**
     * Any thrown error becomes null, same as no stored banner.
     */
    suspend operator fun invoke() = try {
        repository.commonFileDao.getSDKBanner()
    } catch (e: Throwable) {
        null
    }
}
