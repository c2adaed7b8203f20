package com.google.ik_sdk.ad

import com.google.ik_sdk.prefs.AsyncPrefs
import analytics.AdAnalytics

/**
 * Stores the user property type, then fetches remote config data again.
 */
internal suspend fun UserPropertyFetchCoroutine(paidUser: String, userType: String) {
    // Example: "paid" and "new" are stored as "paid_new".
    val remoteProperty = "${paidUser}_$userType"
    // The value is stored before the fetch starts, so the fetch can read the new type.
    AsyncPrefs.putString("iksdk_user_property_type", remoteProperty)
    // The fetch result is ignored through NoOpDataCallback.
    AdAnalytics.fetchNewRemoteConfigData(NoOpDataCallback())
}
