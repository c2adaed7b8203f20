/*
 * Fills a shared Ref with the interstitial config from AdDataRepository. The caller's earlier
 * value is left in place when the repository or its config is missing.
 */
package com.google.ik_sdk.ads

import com.google.ik_sdk.repository.AdDataRepository
import com.dortalor.android.sdk.activity.IkmInterAdActivity
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import kotlin.jvm.internal.Ref

/**
 * Reads the interstitial config of the SDK's own interstitial activity into content, as its
 * other form does (interAdCleanupCoroutine): the element is replaced only when the store has one.
 */
internal class InterConfigLoader(
    private val content: Ref.ObjectRef<IKSdkInterDto?>,
    private val activity: IkmInterAdActivity,
) {
    suspend fun load() {
        // Either null in the chain leaves content.element as it was, for example the default that
        // the caller put in beforehand.
        AdDataRepository.getInstance()?.getInter()?.let { content.element = it }
    }
}
