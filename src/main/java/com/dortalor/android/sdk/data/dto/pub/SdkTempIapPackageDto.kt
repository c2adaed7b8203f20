package com.dortalor.android.sdk.data.dto.pub

/**
 * A product just bought and not yet in the stored package list: its id, its type ("inapp" or
 * "subscription") and when it was bought (ms).
 */
data class SdkTempIapPackageDto(
    val productId: String,
    val productType: String,
    val time: Long,
)
