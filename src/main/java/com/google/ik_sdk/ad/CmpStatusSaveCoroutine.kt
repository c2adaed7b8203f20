/*
 * Saves under key_cmp_status whether the consent state now allows ad requests; the splash flow
 * reads this to skip the form.
 */
package com.google.ik_sdk.ad

import com.google.android.ump.ConsentInformation
import com.google.ik_sdk.prefs.AsyncPrefs

internal suspend fun cmpStatusSaveCoroutine(
    consentInformation1: ConsentInformation
) {
    if (consentInformation1.canRequestAds()) {
        AsyncPrefs.putBoolean("key_cmp_status", true)
    } else AsyncPrefs.putBoolean("key_cmp_status", false)
}
