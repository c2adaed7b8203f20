// Stand-in for Moloco's VAST companion controller (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion) (not served): only the members that nativead/BoundCallback calls; it shows, opens and plays nothing.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

class CompanionControllerImpl {
    fun onClick(position: Any) {
    }
}
