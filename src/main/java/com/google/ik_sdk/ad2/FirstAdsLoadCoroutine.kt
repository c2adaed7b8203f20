/*
 * Picks one list of open-ad adapters and passes it, with the callback, to the list-taking
 * loadFirstAds overload. If invertedFlagSuspend returns false, the load fails with USER_PREMIUM.
 * While AdConfig2.timerRunning is set, enabled "hyper" adapters from a freshly reloaded config
 * come first. Next come the adapters of today's local "open" entry, and last the config's enabled
 * "start" adapters. Each path writes its own AdManager.loadLog entry and returns after handing
 * off, so at most one list is loaded per call.
 */
package com.google.ik_sdk.ad2

import com.google.ik_sdk.util.invertedFlagSuspend
import com.google.ik_sdk.util.AdConfig2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto
import java.text.SimpleDateFormat
import java.util.Locale

suspend fun loadFirstAds(callback: LoadCallbackWrapper, data: List<IKSdkDataOpLocalDto>?) {
    // A false result ends the call at once with a USER_PREMIUM error: nothing is read, logged or
    // loaded.
    if (!invertedFlagSuspend()) {
        return callback.onAdLoadFail(
            IKAdError(
                IKSdkErrorCode.USER_PREMIUM
            )
        )
    }
    // The pattern must match the text in validDate exactly, with day and month zero-padded. A
    // fixed Locale.US keeps the digits and separators the same on any device.
    val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    val currentDate = sdf.format(System.currentTimeMillis()) ?: ""

    // Adapters of the local "open" entry that is valid for today, if any
    val todayDateData = data?.firstOrNull { it.validDate == currentDate && !it.adapters.isNullOrEmpty() && it.label == "open" }?.adapters

    // If no hyper adapter is enabled, control falls through to the local data. That data was taken
    // from the data argument above, not from the config.
    if (AdConfig2.timerRunning) {
        AdManager.loadLog("loadFirstAds", HandleFxStartLog)
        AdManager.loadConfig()

        val hyperAdapters = AdManager.config?.adapters
            ?.filter { it.enable && it.label == "hyper" }
            ?.sortedWith(ShowPriorityComparator())
        if(!hyperAdapters.isNullOrEmpty()) {
            AdManager.loadLog("loadFirstAds", HandleFxLoadAdLog)
            loadFirstAds(hyperAdapters, callback)
            return
        }
    }

    // Local data for today takes precedence over the config's start adapters and needs no config
    // reload.
    if (!todayDateData.isNullOrEmpty()) {
        AdManager.loadLog("loadFirstAds", LoadAdIka01Log)
        loadFirstAds(todayDateData, callback)
        return
    }

    AdManager.loadLog("loadFirstAds", LoadNoneLog)
    AdManager.loadConfig()

    val backupData = AdManager.config?.adapters
        ?.filter { it.enable && it.label == "start" }
        ?.sortedWith(ShowPriorityComparator())
    // This covers both a null config and a config with no enabled start adapter. The callback gets
    // NO_DATA_TO_LOAD_AD before the log entry is written.
    if (backupData.isNullOrEmpty()) {
        callback.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
        AdManager.loadLog("loadFirstAds", LoadNoneNoDataLog)
        return
    }

    AdManager.loadLog("loadFirstAds", LoadNoneRunningLog)
    loadFirstAds(backupData, callback)
}
