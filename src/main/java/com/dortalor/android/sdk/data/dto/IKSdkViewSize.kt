package com.dortalor.android.sdk.data.dto

/**
 * The size in pixels of the view an ad is loaded for (a banner's container, an inline slot).
 */
data class IKSdkViewSize(val width: Int, val height: Int)
