/*
 * Has one constant only; no other level exists to choose.
 */
package com.dortalor.sdk.ads

/**
 * The ad network's log level; AdLogger prints at DEBUG.
 */
internal enum class LogLevel {
    DEBUG
}
