/*
 * A single compile-time flag; being const, its value is inlined where it is read.
 */
package com.google.ik_sdk.ads3

/**
 * The SDK's build flags; this is a release build.
 */
object BuildConfig {
    const val DEBUG = false
}
