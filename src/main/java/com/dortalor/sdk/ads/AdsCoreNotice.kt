package com.dortalor.sdk.ads

import kotlinx.coroutines.launch

// AdsCore's ad-event notice, kept apart (and excluded from the build) until the class it runs
// exists: AdEventMarker is an empty interface here. Only DortaLorAdActivity (excluded) calls it.

fun AdsCore.reportAdEvent(adId: String, adType: String) {
    scope.launch { AdEventMarker(adId, adType).run() }
}
