// Stand-in for Moloco's native-ad privacy handler (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead) (not served): only the members that nativead/BoundCallback calls; it shows, opens and plays nothing.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead

class NativeAdPrivacyHandler(val nativeAd: NativeAd) {
    class NativeAd(val assets: Assets, val urlOpener: Any)

    class Assets(val privacy: Privacy?)

    class Privacy(val clickUrl: String?)
}
