/*
 * Records just two states, not connected and other; no per-transport type is kept.
 */
package com.dortalor.android.sdk.data.dto.pub

/**
 * The device's connection state as the SDK records it; networkType is the value sent with ad
 * events.
 */
enum class SDKNetworkType(val networkType: String) {
    NotConnect("not_connect"),
    TypeOther("other")
}
