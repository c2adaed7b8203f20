/*
 * Reads the SDK banner data from the DAO and yields null if the read throws.
 */
package com.google.ik_sdk.repository

internal class GetSdkBannerJob(private val repository: AdDataRepository) {
    suspend operator fun invoke() = try {
        repository.dao.getSDKBanner()
    } catch (e: Throwable) {
        null
    }
}
