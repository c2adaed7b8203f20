package com.google.ik_sdk.ads3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun prefetch() {
    // The interstitial loader runs on the Default dispatcher, which keeps its load off the caller's
    // thread.
    withContext(Dispatchers.Default) {
        PlaygapInterLoader().load()
    }
}
