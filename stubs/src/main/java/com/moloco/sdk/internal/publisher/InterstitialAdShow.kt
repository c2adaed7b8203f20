// Stand-in for Moloco's interstitial ad (f_2), its show listener (d0_2) and the show callbacks' coroutine bodies (b_2, c_2, d_2) under their shrunk names (com.moloco.sdk.internal.publisher) (not served): only what app/binding/AttachedImageItemBinding calls; no ad is ever shown and the bodies tell no listener anything.
package com.moloco.sdk.internal.publisher

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class f_2(@JvmField val j: CoroutineScope)

interface d0_2

class b_2(val ad: f_2, val listener: d0_2, val bid: com.moloco.sdk.internal.ortb.model.d_2, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}

class c_2(val ad: f_2, val listener: d0_2, val error: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}

class d_2(val ad: f_2, val listener: d0_2, val error: a_2, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
