/*
 * Overrides only two hooks of AdManagerCoreLoader: the request to send and the callback that
 * answers it.
 */
package com.google.ik_sdk.ads4

import com.google.android.gms.ads.AdRequest
import com.google.ik_sdk.ads2.AdManagerCoreLoader
import com.google.ik_sdk.callback.AdLoadCallback2
import com.google.ik_sdk.loader.AdResultHandler
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/** The AdMob native loader of the full-screen native: an AdMob request, answered through NativeAdCallback. */
class AdRepository : AdManagerCoreLoader(AdNetwork.AD_MOB) {

    /**
     * A plain request with no extras or targeting, built anew on each call.
     */
    override fun newRequest(): AdRequest = AdRequest.Builder().build()

    /**
     * The holders arrive untyped and are cast to the element types NativeAdCallback takes; the
     * cast is unchecked, so a wrong element type surfaces only when that element is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun nativeCallback(adHolder: Ref.ObjectRef<Any?>, priority: Int, adUnit: IKAdUnitDto, callbackHolder: Ref.ObjectRef<Any?>, scope: CoroutineScope, scriptName: String): AdLoadCallback2 =
        NativeAdCallback(
            adHolder as Ref.ObjectRef<IKSdkBaseLoadedAd?>, this, priority, adUnit,
            callbackHolder as Ref.ObjectRef<AdResultHandler?>, scope, scriptName
        )
}
