/*
 * Keeps ActivityTracker.networkAvailable in step with connectivity and forwards each available or
 * lost event to every callback in ActivityTracker.networkCallbacks.
 */
package com.google.ik_sdk.util

import android.net.ConnectivityManager
import android.net.Network

internal class NetworkStateCallback : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        // The flag is set before listeners run, so they read the new state.
        ActivityTracker.networkAvailable = true
        ActivityTracker.networkCallbacks.forEach { it.onAvailable(network) }
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        ActivityTracker.networkAvailable = false
        ActivityTracker.networkCallbacks.forEach { it.onLost(network) }
    }
}
