/*
 * Maps a product id to a pair of load time and details in a ConcurrentHashMap that several threads
 * can share.
 */
package com.google.ik_sdk.billing

import com.dortalor.android.sdk.billing.dto.SdkProductDetails
import java.util.concurrent.ConcurrentHashMap

/**
 * Product details by product id, with the time (ms) they were loaded.
 */
class ProductStore {
    val data = ConcurrentHashMap<String, Pair<Long, List<SdkProductDetails>>>()
}
