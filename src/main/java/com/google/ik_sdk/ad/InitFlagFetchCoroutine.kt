package com.google.ik_sdk.ad

import com.google.ik_sdk.nativead.AdNetworkRouter
import kotlin.jvm.internal.Ref

/**
 * Stores the value of AdNetworkRouter.isAdAvailable(false) in the shared flag.
 */
internal suspend fun initFlagFetchCoroutine(initFlag: Ref.BooleanRef) {
    initFlag.element = AdNetworkRouter.isAdAvailable(false)
}
