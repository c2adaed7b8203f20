/*
 * Reads sdk_data_nt_fs from a JSON object, parses it into IKSdkNativeFullScreenDto, logs the
 * result and saves it through the ad data repository on the IO dispatcher. A null JSON object
 * yields a null string. A JSON object that lacks the key makes getString throw, and runCatching
 * turns that into a failed Result.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.SaveNativeFullScreenAdSuspend
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class NativeFullScreenLoader(private val json: JSONObject?) {
    suspend fun load(): Result<Unit> = runCatching {
        val raw = json?.getString("sdk_data_nt_fs")
        val dto = SDKDataHolder.getObjectSdk<IKSdkNativeFullScreenDto>(
            raw, IKSdkNativeFullScreenDto::class.java
        )
        RemoteConfigHelper.trackRemoteEvent("getDefaultXml", NativeFsLogMessage(dto))
        // A null dto or an absent repository skips the save, but the result is still a success.
        dto?.let { repo ->
            AdDataRepository.getInstance()?.let { store ->
                withContext(Dispatchers.IO) {
                    store.SaveNativeFullScreenAdSuspend(this, repo)
                }
            }
        }
        // The explicit Unit makes the block's value Unit rather than the value of the let chain.
        Unit
    }
}
