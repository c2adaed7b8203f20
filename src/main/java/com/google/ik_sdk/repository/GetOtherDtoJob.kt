/*
 * Reads the stored backup ad DTO through the repository's DAO and returns null if the read throws
 * anything.
 */
package com.google.ik_sdk.repository

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto

internal class GetOtherDtoJob(private val repository: AdDataRepository) {
    suspend operator fun invoke(): IKSdkBackupAdDto? = try {
        repository.dao.getOtherDto()
    } catch (e: Throwable) {
        null
    }
}
