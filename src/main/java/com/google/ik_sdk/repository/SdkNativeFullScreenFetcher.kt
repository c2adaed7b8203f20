/*
 * Reads the full-screen native data from the DAO and returns null on any failure.
 */
package com.google.ik_sdk.repository

internal class SdkNativeFullScreenFetcher(private val repository: AdDataRepository) {
    suspend operator fun invoke() = runCatching { repository.dao.getSDKNativeFullScreen() }.getOrNull()
}
