/*
 * Reads the sdk_data_mrec remote config string and converts it to an IKSdkMRECDto through
 * SDKDataHolder. It saves the DTO through the repository on the IO dispatcher when both the DTO
 * and the repository instance exist. Every exception is captured by runCatching and returned as a
 * failed Result.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.SaveMrecAdSuspend
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkMRECDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MrecConfigLoader2 {
    suspend fun run(): Result<Unit> {
        return runCatching {
            val mrecJsonString =
                RemoteConfigHelper.getRemoteConfig()?.getString("sdk_data_mrec")

            val mrecDto = SDKDataHolder.getObjectSdk(mrecJsonString, IKSdkMRECDto::class.java)

            if (mrecDto != null) {
                AdDataRepository.getInstance()?.let { repo ->
                    withContext(Dispatchers.IO) {
                        repo.SaveMrecAdSuspend(this, mrecDto)
                    }
                }
            }
        }
    }
}
