package com.dortalor.android.sdk.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * The SDK's own lock-screen promotion activity: its views are filled from the launching intent
 * (IntentMapReader, AppIconLoader2). Written from its callers: only the members they call.
 */
open class IkmASideLock : AppCompatActivity()
