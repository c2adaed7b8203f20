package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal object SplashFirstAdLoader {
    /**
     * Always calls continueSplashLoad, whether or not a fetch happened.
     */
    suspend fun load(owner: AdsManager, firstAdRef: Ref.ObjectRef<IKSdkFirstAdDto?>) {
        // Without a cached first-ad config, wait briefly and then fetch it from the repository.
        if (firstAdRef.element == null) {
            delay(1000)
            firstAdRef.element = owner.getAdDataRepository()?.getFirstAd()
            // A missing config resets disableDataLocal to false.
            owner.disableDataLocal = firstAdRef.element?.disableDataLocal == true
            owner.showLogD("loadSplashScreenAdCore", StartDelayLogLambda)
        }
        owner.continueSplashLoad()
    }
}
