/*
 * Chooses the push topics for this install: at the Am level it joins wlIkm and lean and leaves the
 * unknown-country topic; otherwise it leaves wlIkm and joins a per-country topic. Any uncaught
 * error comes back as a failed Result.
 */
package com.google.ik_sdk.util

import android.content.Context
import com.google.ik_sdk.ads3.AdConfigHolder

internal fun subscribeTopicsSuspend(context: Context): Result<Unit> {
    return runCatching {
        if (AdConfigHolder.isAmLevel()) {
            AdDataRepository.subscribeTopic("ikn_sdk_topic_wlIkm")
            // This unsubscribe has no runCatching of its own, so if it throws, lean is not joined.
            AdDataRepository.unsubscribeTopic("ikn_sdk_topic_ik_ukn")
            runCatching { AdDataRepository.subscribeTopic("ikn_sdk_topic_lean") }
        } else {
            runCatching { AdDataRepository.unsubscribeTopic("ikn_sdk_topic_wlIkm") }
            // A code of "VN" becomes "vn" and, unless isUnknownCountry rejects it, gives topic
            // ikn_sdk_topic_vn. If reading the code fails, "ik_ukn" is used, which leads to the
            // unknown topic on every branch.
            val countryCode = runCatching { AdDataRepository.getCountryCode(context).lowercase() }.getOrNull() ?: "ik_ukn"
            when (AdDataRepository.isUnknownCountry(countryCode)) {
                true -> AdDataRepository.subscribeTopic("ikn_sdk_topic_ik_ukn")
                else -> when {
                    countryCode.isBlank() -> AdDataRepository.subscribeTopic("ikn_sdk_topic_ik_ukn")
                    else -> {
                        AdDataRepository.subscribeTopic("ikn_sdk_topic_" + countryCode)
                        runCatching { AdDataRepository.subscribeTopic("ikn_sdk_topic_lean") }
                    }
                }
            }
        }
    }
}
