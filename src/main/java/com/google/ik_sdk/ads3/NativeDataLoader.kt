/*
 * Parses the native ad JSON, reports it as a remote event, then saves it on the IO dispatcher; any
 * thrown exception becomes a failed Result.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.SaveNativeAdSuspend
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend fun loadNativeData(json: JSONObject?): Result<Unit> =
    runCatching {
        // A null json yields a null raw value, while a missing key makes getString throw, which
        // returns a failure.
        val raw = json?.getString("sdk_data_native")
        val native = SDKDataHolder.getObjectSdk(raw, IKSdkNativeDto::class.java)
        RemoteConfigHelper.trackRemoteEvent("getDefaultXml", SdkNativeStateMessage(native))
        native?.let {
            AdDataRepository.getInstance()?.let {
                withContext(Dispatchers.IO) {
                    it.SaveNativeAdSuspend(this, native)
                }
            }
        }
    }
