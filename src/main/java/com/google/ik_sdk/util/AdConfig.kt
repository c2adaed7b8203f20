package com.google.ik_sdk.util

/**
 * SDK switches read by the trackers. Nothing in the tree sets them, so they keep their defaults.
 */
object AdConfig {
    // Paid impressions go out as "paid_ad_impression" unless this is set.
    var useCustomPaidImpressionEvent: Boolean = false
}
