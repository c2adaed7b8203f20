// Stand-in for Moloco's init region (com.moloco.sdk, not served), under the merged name that InitTrackingApi gives it: only the values it reads.
package com.moloco.sdk

enum class InterstitialDisplayHandler {
    US,
    EUROPE,
    ASIA,
    ASIA_PACIFIC,
}
