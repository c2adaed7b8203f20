/*
 * A callable that renders an AdjustEvent as a "trackingAdjustEvent:"-prefixed log string.
 */
package com.google.ik_sdk.analytics

import com.adjust.sdk.AdjustEvent

class AdjustEventLog(val event: AdjustEvent): (() -> String) {
    override fun invoke(): String {
        return "trackingAdjustEvent:${event}"
    }
}
