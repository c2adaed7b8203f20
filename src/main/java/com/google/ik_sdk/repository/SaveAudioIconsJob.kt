/*
 * Replaces the stored audio icon config with dto. All existing rows are deleted first, with any
 * delete failure ignored, and then dto is inserted.
 */
package com.google.ik_sdk.repository

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkAudioIconDto
import kotlinx.coroutines.CoroutineScope

internal class SaveAudioIconsJob(
    private val dto: IKSdkAudioIconDto,
    private val repository: AdDataRepository
) {
    suspend operator fun invoke(scope: CoroutineScope): Result<Unit> {

        // the timestamp is taken but not cached for audio icons
        runCatching {
            System.currentTimeMillis()
        }.getOrNull()

        runCatching { repository.dao.deleteAllSDKAudioIcon() }
        // Only the insert decides the Result; an exception from it becomes a failed Result instead
        // of propagating.
        return runCatching {
            repository.dao.insertSDKAudioIcon(dto)
            Result.success(Unit)
        }.getOrElse { error ->
            Result.failure(error)
        }
    }
}
