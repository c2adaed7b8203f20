package com.google.ik_sdk.banner

import kotlinx.coroutines.delay

// Clears the in-progress flag once 30 seconds have passed
suspend fun initTimeout() { delay(30_000); FairBidHelper.initializing.set(false) }
