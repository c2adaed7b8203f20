// Stand-in for Moloco's static-ad activity and its dismisser (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer) (not served): only the members that nativead/BoundCallback calls; it shows, opens and plays nothing.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer

import kotlinx.coroutines.flow.MutableStateFlow

class StaticAdActivity {
    companion object {
        val closeRequested = MutableStateFlow(false)
    }
}

class StaticAdDismisser
