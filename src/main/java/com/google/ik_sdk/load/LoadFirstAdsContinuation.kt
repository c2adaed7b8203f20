/*
 * Picks which ad adapters to load first and hands them to AdManager.loadAds, or reports failure
 * through the callback. Adapters come, in order of preference, from enabled "hyper" config entries
 * when AdConfig2.hyperNotifyOpened is set, then from the local "inter" entry dated today, then
 * from enabled "start" config entries. The config-based paths call AdManager.loadConfig before
 * reading AdManager.config.
 */
package com.google.ik_sdk.load

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto
import com.google.ik_sdk.util.AdConfig2
import com.google.ik_sdk.util.invertedFlagSuspend
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Корутина loadFirstAds:
 * выбор адаптеров (hyper / inter / start) и вызов [AdManager.loadAds].
 */
internal class LoadFirstAdsContinuation(
    private val callback: LoadFirstAdsCallback,
    /** Локальные данные; берутся адаптеры с label "inter" на текущую дату. */
    private val adapters: List<IKSdkDataOpLocalDto>?,
) {
    /**
     * Exactly one path ends in loadAds or onAdLoadFail, including when config stays null after
     * awaiting in the fallback branch.
     */
    suspend fun load() {
        // When invertedFlagSuspend returns false, the load stops with a USER_PREMIUM error before
        // any adapter is chosen.
        if (!invertedFlagSuspend()) {
            callback.onAdLoadFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            return
        }
        // The fixed Locale.US pattern keeps the formatted date comparable as plain text against
        // each entry's validDate.
        val sdf: Format = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        val dateString = sdf.format(System.currentTimeMillis()) ?: ""
        // Only the first entry that matches today, is labeled inter and has adapters is used, and
        // any later matches are ignored.
        val selectedAdapters = adapters?.firstOrNull {
            it.validDate == dateString && !it.adapters.isNullOrEmpty() && it.label == "inter"
        }?.adapters
        // The hyper path wins when it finds adapters; if none are enabled it falls through to the
        // inter and start choices, so loadConfig may then run twice.
        if (AdConfig2.hyperNotifyOpened) {
            AdManager.log("loadFirstAds", { "showPhotoFirst or HyperAdType.present == true" })
            AdManager.loadConfig()
            val hyperAdapters = AdManager.config?.adapters
                ?.filter { it.enable && it.label == "hyper" }
                ?.sortedWith(ShowPriorityDescComparator())
            if (!hyperAdapters.isNullOrEmpty()) {
                AdManager.log(
                    "loadFirstAds",
                    { "selectedAdapters != null, loadAds..." }
                )
                AdManager.loadAds(hyperAdapters, callback)
                return
            }
        }
        if (!selectedAdapters.isNullOrEmpty()) {
            AdManager.log(
                "loadFirstAds",
                { "start task > label.Ika01" }
            )
            AdManager.loadAds(selectedAdapters, callback)
        } else {
            AdManager.log(
                "loadFirstAds",
                { "start task > label.Ika01 but none adapters" }
            )
            AdManager.loadConfig()
            AdManager.config?.let { config ->
                val startAdapters = config.adapters
                    ?.filter {
                        it.enable && it.label == "start"
                    }
                    ?.sortedWith(ShowPriorityDescComparatorAlt())
                if (startAdapters.isNullOrEmpty()) {
                    AdManager.log(
                        "loadFirstAds",
                        { "start task > label.start ?: none adapters" },
                    )
                    // A config with no enabled start adapters gives NO_DATA_TO_LOAD_AD, the same
                    // error as a missing config.
                    callback.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
                } else {
                    AdManager.log(
                        "loadFirstAds",
                        { "AdManager.loadAds with label.start adapters (getOrder)" }
                    )
                    AdManager.loadAds(startAdapters, callback)
                }
            } ?: callback.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
        }
    }
}
