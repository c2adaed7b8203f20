/*
 * Hands AdLogger, under the "sdkLifecycle" tag, a lambda that builds "position:message" and
 * evaluates message only inside it.
 */
package com.google.ik_sdk.util

/**
 * Logs one step of the SDK's lifecycle handling, prefixed with the place it was reached.
 */
internal fun register(position: String, message: () -> Any?) {
    AdLogger.log("sdkLifecycle") { "$position:${message()}" }
}
