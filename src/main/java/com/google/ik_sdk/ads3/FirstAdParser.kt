/*
 * Parses the first-ad configuration out of a JSON object, logs what was parsed, may switch its
 * format to interstitial based on the user's state, and saves it through the ad data repository.
 * Any exception, such as a missing key, is captured in the returned Result instead of being
 * thrown.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.SaveFirstAdSuspend
import com.google.ik_sdk.util.ForceInterCheck
import com.google.ik_sdk.util.UserStateUtils
import app.ads.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class FirstAdParser(private val json: JSONObject?) {

    suspend operator fun invoke(): Result<Unit> = runCatching {
        // getString throws when the key is absent, which runCatching turns into a failed Result; a
        // null json passes a null config on to getObject.
        val config = json?.getString("sdk_data_first_config")
        val firstAdDto = SDKDataHolder
            .getObject(config, IKSdkFirstAdDto::class.java)

        RemoteConfigHelper.trackRemoteEvent("getDefaultXml", FirstAdMessage(firstAdDto))

        // The event is tracked even when parsing gave null, and only then does the method stop,
        // still reporting success.
        if (firstAdDto == null) return@runCatching

        val context = AppContextHolder.instance
        val userState = UserStateUtils.getUserState(context)
        val shouldForceInter = withContext(Dispatchers.Default) { ForceInterCheck(userState)() }

        // Changing adsFormat alters the parsed object before it is saved, so the stored copy
        // carries the interstitial format.
        if (shouldForceInter) {
            firstAdDto.adsFormat = IKAdFormat.INTER.value
        }

        val adDataRepository = AdDataRepository.getInstance()
        // With no repository instance nothing is saved and the result is still success.
        adDataRepository?.let { withContext(Dispatchers.IO) { it.SaveFirstAdSuspend(this, firstAdDto) } }
    }
}
