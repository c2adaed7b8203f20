package com.google.ik_sdk.banner2

import kotlinx.coroutines.delay

// Suspends for one second.
internal suspend fun delayCoroutine() = delay(1000L)
