/*
 * Loads a list of default open-ad entries, logs it through RemoteConfigHelper, saves a non-empty
 * list to the ad data repository on the IO dispatcher and then stamps time_call_open_default; the
 * first branch instead logs a delete message and clears the stored defaults.
 */
package com.google.ik_sdk.ads3

import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.ClearDefaultOpenJob
import com.google.ik_sdk.repository.OpenDefaultsSaver
import com.google.ik_sdk.prefs.AsyncPrefs
import com.dortalor.android.sdk.core.SDKDataHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun defaultXmlCustomLoader() {
    if ("".trim() == "empty") {
        RemoteConfigHelper.trackRemoteEvent(
            "getDefaultXmlCustom",
            DeleteAllDefaultOpenMessage
        )
        // The clearing branch returns right after this, so nothing is parsed, saved or
        // timestamped.
        AdDataRepository.getInstance()?.let {
            withContext(Dispatchers.IO) { ClearDefaultOpenJob(it)(this) }
        }
        return
    }

    // A null parse result or any thrown error falls back to an empty list, so the log call below
    // always gets a list.
    val listDefaultOpenModel: ArrayList<IKSdkDataOpLocalDto> = try {
        SDKDataHolder.getObjectSdk(
            "".trim(),
            object : TypeToken<ArrayList<IKSdkDataOpLocalDto>>() {}.type
        ) ?: arrayListOf()
    } catch (e: Throwable) {
        arrayListOf()
    }
    RemoteConfigHelper.trackRemoteEvent(
        "getDefaultXmlCustom",
        ListOpenDefaultLog(listDefaultOpenModel)
    )

    // With no entries, neither the repository nor the timestamp is touched.
    if (listDefaultOpenModel.isEmpty()) return

    AdDataRepository.getInstance()?.let {
        withContext(Dispatchers.IO) {
            OpenDefaultsSaver(it, listDefaultOpenModel)()
        }
    }
    // Written after the save block, even when the repository instance is null.
    AsyncPrefs.putLong(
        "time_call_open_default",
        System.currentTimeMillis(),
    )
}
