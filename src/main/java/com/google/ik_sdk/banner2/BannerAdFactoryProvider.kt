/*
 * Builds a PlaygapAdapter only when PlaygapHelper reports the SDK available; otherwise returns
 * null.
 */
package com.google.ik_sdk.banner2

import com.google.ik_sdk.playgap.PlaygapAdapter
import com.google.ik_sdk.playgap.PlaygapHelper

internal object BannerAdFactoryProvider : () -> PlaygapAdapter? {
    override fun invoke(): PlaygapAdapter? =
        if (PlaygapHelper.isSdkAvailable()) PlaygapAdapter() else null
}
