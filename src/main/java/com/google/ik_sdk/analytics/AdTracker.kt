/*
 * Turns ad lifecycle data into analytics events for EventLogger. Show and load events share the
 * name "ad_track" and differ by "ad_action". Each paid impression produces two impression events
 * plus a revenue record. Extra vararg pairs are added after the fixed parameters.
 */
package com.google.ik_sdk.analytics

import android.os.Bundle
import com.google.ik_sdk.util.ActivityTracker
import com.google.ik_sdk.util.AdConfig
import com.google.ik_sdk.util.AdFormatMapper

/**
 * The SDK's ad and event tracking, sent as Firebase Analytics events.
 */
object AdTracker {
    fun trackAdShow(
        adFormat: String,
        adStatus: String,
        screen: String,
        vararg multiValue: Pair<String, String>
    ) {
        // Any exception from building or logging the show event is caught and printed, so this
        // call does not throw to the caller.
        try {
            val bundle: Bundle = Bundle().apply {
                putString("status_internet", if (ActivityTracker.networkAvailable) "yes" else "no")
                putString("sub_ad_format", adFormat)
                putString("ad_format", AdFormatMapper.normalizeAdFormat(adFormat))
                putString("placement", screen)
                putString("ad_status", adStatus)
                putString("ad_action", "show")
                // Because extra pairs are put last, a pair that reuses a fixed key, such as
                // "placement", replaces that value in the Bundle.
                multiValue.forEach { pair ->
                    putString(pair.first, pair.second)
                }
            }
            EventLogger.logBundle("ad_track", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun trackAdLoad(
        startTime: Long,
        priority: Int,
        adFormat: String,
        adUnit: String,
        adNetwork: String,
        adStatus: String,
        adUUID: String,
        vararg multiValue: Pair<String, String>
    ) {
        // "time" is the milliseconds since startTime, as text: a startTime of 1000 with the clock
        // at 1350 gives "350". Unlike trackAdShow, no try/catch wraps this call.
        EventLogger.logEvent(
            "ad_track",
            false,
            Pair("time", "${runCatching { System.currentTimeMillis() - startTime }.getOrNull() ?: 0L}"),
            Pair("priority", "$priority"),
            Pair("ad_network", adNetwork),
            Pair("ad_unit_name", adUnit),
            Pair("sub_ad_format", adFormat),
            Pair("ad_format", AdFormatMapper.normalizeAdFormat(adFormat)),
            Pair("ad_status", adStatus),
            Pair("ad_action", "load"),
            Pair("ad_custom_id", adUUID),
            *multiValue
        )
    }

    fun trackEvent(eventName: String, vararg param: Pair<String, String?>) {
        EventLogger.logEvent(eventName, false, *param)
    }

    fun trackPaidAdImpression(
        revenue: Double,
        adNetwork: String,
        currencyCode: String?,
        typeLog: String?,
        source: String?,
        adFormat: String,
        adId: String,
        screen: String
    ) {
        // The event name here depends on AdConfig.useCustomPaidImpressionEvent.
        EventLogger.logAdImpression(
            if (AdConfig.useCustomPaidImpressionEvent) "paid_ad_impression_custom"
            else "paid_ad_impression",
            revenue,
            currencyCode,
            typeLog,
            source,
            adNetwork,
            adFormat,
            adId,
            screen
        )
        // This event is logged unconditionally after the configurable one above, with the same
        // values.
        EventLogger.logAdImpression(
            "paid_ad_impression_all",
            revenue,
            currencyCode,
            typeLog,
            source,
            adNetwork,
            adFormat,
            adId,
            screen
        )

        // A null currency becomes "USD" only for the revenue record; the impression events above
        // got the original value.
        val finalCurrency = currencyCode ?: "USD"
        runCatching {
            // Maps formats to revenue ad types, for example "rewarded_inter" to "rewarded_video";
            // any unlisted format becomes "unknown". Failures in this block, including from
            // logRevenue, are swallowed.
            val adType = when (adFormat) {
                "banner",
                "banner_collapse",
                "banner_inline" -> "banner"

                "native",
                "native_banner" -> "native"

                "inter",
                "open" -> "interstitial"

                "reward",
                "rewarded_inter" -> "rewarded_video"

                else -> {
                    "unknown"
                }
            }
            EventLogger.logRevenue(revenue, finalCurrency, mapOf(Pair("ad_type", adType)))
        }

    }
}
