/*
 * Supplies a log line for an attribution change; a null attribution prints as null.
 */
package com.google.ik_sdk.util

import com.adjust.sdk.AdjustAttribution

internal class AttributionLog(private val at: AdjustAttribution?) : () -> String {

    override fun invoke(): String {
        return "OnAttributionChangedListener = $at"
    }
}
