/*
 * Parses the sdk_data_inter entry into an inter DTO, logs whether parsing produced one, and saves
 * it through the repository on the IO dispatcher. Errors come back as a failed Result.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.SaveInterAdSuspend
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class SdkInterLoader(
    private val sdkData: JSONObject?
) {

    suspend fun load(): Result<Unit> {
        return try {
            // A missing key makes getString throw, which returns a failure; a null sdkData passes
            // null on to the parser.
            val dataInter = sdkData?.getString("sdk_data_inter")
            val sdkInterDto = SDKDataHolder.getObjectSdk(dataInter, IKSdkInterDto::class.java)

            // The event is logged before any save, so it fires even when nothing is stored.
            RemoteConfigHelper.trackRemoteEvent("getDefaultXml", SdkInterLogMessage(sdkInterDto))
            // A null DTO or a missing repository instance skips the save but still returns
            // success.
            sdkInterDto?.let { dto ->
                AdDataRepository.getInstance()?.let { repo ->
                    withContext(Dispatchers.IO) {
                        // The withContext scope is passed along, and the call suspends until the
                        // save finishes.
                        repo.SaveInterAdSuspend(this, dto)
                    }
                }
            }
            Result.success(Unit)
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }
}
