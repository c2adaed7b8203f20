/*
 * Implements () -> Any; each invoke returns the same fixed message for the logger.
 */
package com.google.ik_sdk.ad

/**
 * Logged when no first ad is available past the wait and the device is offline.
 */
internal object VastAd : () -> Any {
    override fun invoke(): Any {
        return "FirstOpenApp no connection and no first ad"
    }
}
