/*
 * Pulls the sdk_data_open string from a JSON object and parses it into IKSdkOpenDto. It logs the
 * parse result as a remote event and saves the DTO through AdDataRepository on the IO dispatcher.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.SdkOpenSaver
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

object OpenDataParser {

    suspend fun parseOpenData(openJson: JSONObject?): Result<Unit> = runCatching {
        // JSONObject.getString throws when the key is absent, and runCatching turns that into a
        // failed Result. A null openJson passes null on to the parser.
        val openDataJson = openJson?.getString("sdk_data_open")
        val sdkOpenDto = SDKDataHolder.getObjectSdk(openDataJson, IKSdkOpenDto::class.java)
        RemoteConfigHelper.trackRemoteEvent("getDefaultXml", SdkOpenLogger(sdkOpenDto))

        // The remote event is tracked even when parsing gave null. Only the save is skipped then.
        sdkOpenDto?.let {
            AdDataRepository.getInstance()?.let { repository ->
                withContext(Dispatchers.IO) { SdkOpenSaver(sdkOpenDto, repository)() }
            }
        }
    }

}
