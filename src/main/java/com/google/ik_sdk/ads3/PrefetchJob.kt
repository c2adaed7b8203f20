package com.google.ik_sdk.ads3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun prefetch() {
    // The interstitial loader is built on the Default dispatcher, which keeps its construction off
    // the caller's thread.
    withContext(Dispatchers.Default) {
        PlaygapInterLoader()
    }
}
