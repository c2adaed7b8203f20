// Stand-in for Moloco's VAST privacy-icon controller and its icon (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec) (not served): only the members that nativead/BoundCallback calls; it shows, opens and plays nothing.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec

class VastPrivacyIcon(val onDisplayed: Any?, val clickUrl: Any?, val onClick: Any?, val urlOpener: Any?)

class VastPrivacyIconControllerImpl(val privacyIcon: VastPrivacyIcon)
