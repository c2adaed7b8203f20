/*
 * Every path builds a Bundle and ends in logEvent(name, bundle), which gets FirebaseAnalytics for
 * the application context on each call. The helpers differ only in how the bundle is filled: with
 * free string pairs, with a fixed ad-impression layout, or with revenue plus a map.
 */
package com.google.ik_sdk.analytics

import android.os.Bundle
import app.ads.AppContextHolder
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends the SDK's events to Firebase Analytics; before the application exists nothing is sent.
 */
object EventLogger {

    fun logEvent(eventName: String, bundle: Bundle) {
        val context = AppContextHolder.instance?.applicationContext ?: return
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle)
    }

    fun logBundle(eventName: String, bundle: Bundle) = logEvent(eventName, bundle)

    /**
     * The pairs become the event's string parameters. Every caller passes false for option; what
     * true would ask for is not in the app.
     */
    fun logEvent(eventName: String, option: Boolean, vararg params: Pair<String, String?>) {
        val bundle = Bundle()
        // A null second value is put as null, and a repeated key keeps the last pair's value.
        params.forEach { bundle.putString(it.first, it.second) }
        logEvent(eventName, bundle)
    }

    fun logAdImpression(
        eventName: String,
        revenue: Double,
        currencyCode: String?,
        typeLog: String?,
        source: String?,
        adNetwork: String,
        adFormat: String,
        adId: String,
        screen: String
    ) {
        val bundle = Bundle()
        // Firebase's standard keys carry value, currency, platform, source, format and unit name;
        // type_log and placement are custom keys.
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, revenue)
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, currencyCode)
        bundle.putString("type_log", typeLog)
        bundle.putString(FirebaseAnalytics.Param.AD_PLATFORM, source)
        bundle.putString(FirebaseAnalytics.Param.AD_SOURCE, adNetwork)
        bundle.putString(FirebaseAnalytics.Param.AD_FORMAT, adFormat)
        bundle.putString(FirebaseAnalytics.Param.AD_UNIT_NAME, adId)
        bundle.putString("placement", screen)
        logEvent(eventName, bundle)
    }

    /** The ad revenue as Firebase's own ad_impression event, with the extra parameters. */
    fun logRevenue(revenue: Double, currency: String, params: Map<String, String>) {
        val bundle = Bundle()
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, revenue)
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, currency)
        // Map entries are put after value and currency, so a map key with the same name as either
        // of them replaces it.
        params.forEach { bundle.putString(it.key, it.value) }
        logEvent(FirebaseAnalytics.Event.AD_IMPRESSION, bundle)
    }
}
