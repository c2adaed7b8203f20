/*
 * Log message supplier invoked lazily when an interstitial fetch fails.
 */
package com.google.ik_sdk.aps

class FetchFailureMessage : () -> String {
    override fun invoke(): String {
        return "Failed to fetch the interstitial ad."
    }
}
