/*
 * Stores BannerController.tryNetworks(false) in the shared result ref for the caller to read.
 */
package com.google.ik_sdk.ad

import com.google.ik_sdk.j.BannerController
import kotlin.jvm.internal.Ref

internal suspend fun cmpSettingsFetchCoroutine(
    result: Ref.BooleanRef
) {
    result.element = BannerController.tryNetworks(false)
}
