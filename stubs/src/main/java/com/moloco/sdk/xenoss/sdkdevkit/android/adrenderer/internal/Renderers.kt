// Stand-in for Moloco's ad renderers and URL opener (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal) (not served): only the members that nativead/BoundCallback calls; it shows, opens and plays nothing.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import kotlinx.coroutines.flow.MutableStateFlow

class CloseableRenderer {
    val isShown = MutableStateFlow(false)
}

class InterstitialRenderer {
    val isClosed = MutableStateFlow(false)
    val isShown = MutableStateFlow(false)
}

class MraidAdRenderer {
    var adView: Any? = null

    fun attachMraidViewToAdViewWrapper() {
    }
}

class UrlOpenerImpl {
    fun open(url: String) {
    }
}
