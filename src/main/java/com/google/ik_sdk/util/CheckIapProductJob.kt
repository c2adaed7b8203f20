/*
 * Asks IKUtils whether the given IAP package is a product and passes its nullable answer straight
 * back.
 */
package com.google.ik_sdk.util

import com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto
import com.dortalor.android.sdk.utils.IKUtils
import kotlinx.coroutines.CoroutineScope

class CheckIapProductJob(private val dto: SdkIapPackageDto) {
    suspend operator fun invoke(scope: CoroutineScope): Boolean? = IKUtils.isProductIAPAsync(dto)
}
