package com.dortalor.android.sdk.data.dto.pub

/**
 * One owned product: its id and its type ("inapp" or "subscription").
 */
data class SdkIapPackageDto(
    val productId: String,
    val productType: String,
)
