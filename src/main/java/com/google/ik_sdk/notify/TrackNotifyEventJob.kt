/*
 * Reports a tracking event for a received notification, tagged with its send id or an empty
 * string, and swallows any error this raises.
 */
package com.google.ik_sdk.notify

import com.google.ik_sdk.analytics.AdTracker

internal fun trackNotifyEventJob(data: Map<String, Any?>?) {
    runCatching {
        val sendId = data?.get("notify_send_id") as String? ?: ""
        AdTracker.trackEvent(
            "ik_hyper_track",
            "action" to "track",
            "status" to "normal",
            "notify_send_id" to sendId
        )
    }
}
