/*
 * Parses the audio icon settings held under the sdk_data_adi field of a JSON object and saves them
 * to the ad data repository on the IO dispatcher.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.SaveAudioIconsJob
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkAudioIconDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * A missing sdk_data_adi key makes getString throw JSONException, which runCatching captures in
 * the returned Result.
 */
internal suspend fun audioIconLoader(json: JSONObject?) = runCatching {
    val dto = SDKDataHolder.getObjectSdk(json?.getString("sdk_data_adi"), IKSdkAudioIconDto::class.java)
    dto?.let {
        AdDataRepository.getInstance()?.let {
            withContext(Dispatchers.IO) { SaveAudioIconsJob(dto, it)(this) }
        }
    }
}
