package com.google.ik_sdk.util

/**
 * SDK switches read by the trackers. Nothing sets them, so they keep their defaults.
 */
object AdConfig {
    // Paid impressions go out as "paid_ad_impression" unless this is set.
    var useCustomPaidImpressionEvent: Boolean = false

    // The splash shows a first ad that is ready at low priority at once only when this is set;
    // otherwise it waits the first-ad config's timeOutSoon.
    var canShowOnFirstOpen: Boolean = false
}
