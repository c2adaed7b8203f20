/*
 * Parses a list of open-ad DTOs from SDKDataHolder and logs the result. When the list is non-empty
 * and a repository exists, it runs an OpenCacheSeeder with that list on the IO dispatcher. Parsing
 * errors are caught and leave the list empty, so the function still logs and then skips seeding.
 */
package com.google.ik_sdk.ads3

import com.google.gson.reflect.TypeToken
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.OpenCacheSeeder
import com.google.ik_sdk.ads3.ListOpenDefaultLog as CustomCacheLog
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto as CustomCacheMetaDto
import com.dortalor.android.sdk.core.SDKDataHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadCustomCache() {
        var configDto: ArrayList<CustomCacheMetaDto> = ArrayList()
        try {
            val sdkDataCustomCacheXml: ArrayList<CustomCacheMetaDto>? = SDKDataHolder.getObjectSdk(
                "".trim(),
                object : TypeToken<ArrayList<CustomCacheMetaDto>>() {}.type
            )
            // A null parse result keeps the empty list, so the later steps need no null checks.
            if (sdkDataCustomCacheXml != null) configDto = sdkDataCustomCacheXml
        } catch (ignored: Throwable) { }

        // This is logged even when parsing failed, so an empty config still shows up in the remote
        // event log.
        RemoteConfigHelper.trackRemoteEvent("getDefaultXmlCustomCache", CustomCacheLog(configDto))

        // The repository is only checked here and is not passed on, because OpenCacheSeeder
        // receives just the list.
        if (configDto.isNotEmpty() && AdDataRepository.getInstance() != null) {
            withContext(Dispatchers.IO) {
                OpenCacheSeeder(configDto)()
            }
        }
}
