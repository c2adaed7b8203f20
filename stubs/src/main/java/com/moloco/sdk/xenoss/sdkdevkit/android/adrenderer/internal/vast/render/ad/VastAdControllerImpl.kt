// Stand-in for Moloco's VAST ad controller, its events and ad parts (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad) (not served): only the members that nativead/BoundCallback, NativeAdContent and app/binding/AttachedImageItemBinding call; it shows, opens and plays nothing.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

enum class AdEvent {
    REPLAY,
}

class CompanionAdPart(val controller: Any)

class LinearAdPart(val controller: Any)

class DecAdPart

class VastAdControllerImpl : VastAdPartController {
    val currentPart = MutableStateFlow<Any?>(null)

    val l = MutableSharedFlow<Any?>()

    fun a() {
    }

    fun destroy() {
    }

    fun goNextAdPartOrDismissAd() {
    }

    fun resetPlayback() {
    }

    fun onEvent(event: AdEvent) {
    }
}
