/*
 * Suspend function that returns IKUtils.isProductIAPAsync's answer for the given product id list,
 * unchanged.
 */
package com.google.ik_sdk.util

import com.dortalor.android.sdk.utils.IKUtils
import kotlinx.coroutines.CoroutineScope

class IapCheckSuspend(private val productIds: List<String>) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        return IKUtils.isProductIAPAsync(productIds)
    }
}
