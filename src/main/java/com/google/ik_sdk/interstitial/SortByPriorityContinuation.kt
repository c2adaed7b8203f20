/*
 * Sorts by descending priority with null counted as 0, and returns an empty list if sorting
 * throws.
 */
package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.sdk.IKCustomEventData

internal suspend fun List<IKCustomEventData>.sortByPriority() = runCatching {
    sortedByDescending { it.priority ?: 0 }
}.getOrDefault(emptyList())
