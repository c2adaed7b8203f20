/*
 * A callable that renders a push token as a "setAdjustPushToken:"-prefixed log string.
 */
package com.google.ik_sdk.analytics

class SetAdjustPushTokenLog(val pushToken: String): (() -> String) {
    override fun invoke(): String {
        return "setAdjustPushToken:${pushToken}"
    }
}
