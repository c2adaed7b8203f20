/*
 * Reads the channel until it is closed, showing the claim confirm ad for each true value and
 * ignoring false ones.
 */
package com.google.ik_sdk.ad

import android.app.Activity
import kotlinx.coroutines.channels.Channel
import app.ads.AdAnalytics

suspend fun conditionalShow(
    conditions: Channel<Boolean>,
    activity: Activity
) {
    for (show in conditions) {
        if (show) {
            AdAnalytics.showClaimConfirmAd(activity)
        }
    }
}
