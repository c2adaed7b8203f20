// Stand-in for Moloco's VAST linear controller and its defaults (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear) (not served): only the members that nativead/BoundCallback calls; it shows, opens and plays nothing.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.VastPrivacyIcon

object LinearDefaults {
    val defaultClickPosition: Any = Any()
}

class LinearControllerImpl(val privacyIcon: VastPrivacyIcon) {
    fun onClick(userClicked: Boolean, position: Any) {
    }
}
