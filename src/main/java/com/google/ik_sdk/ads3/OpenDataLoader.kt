/*
 * Reads the sdk_data_open Remote Config value, parses it into open-ad settings and saves them to
 * the ad data repository on the IO dispatcher.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.SdkOpenSaver
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A null config, a null parse result or a missing repository skips saving, and exceptions become a
 * failed Result.
 */
internal suspend fun openDataLoader() = kotlin.runCatching {
    val string = RemoteConfigHelper.getRemoteConfig()?.getString("sdk_data_open")
    val dto = SDKDataHolder.getObjectSdk(string, IKSdkOpenDto::class.java)
    dto?.let {
        AdDataRepository.getInstance()?.let {
            withContext(Dispatchers.IO) { SdkOpenSaver(dto, it)() }
        }
    }
}
