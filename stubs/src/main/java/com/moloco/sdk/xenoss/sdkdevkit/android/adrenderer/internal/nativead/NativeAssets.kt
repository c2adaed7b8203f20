// Stand-in for Moloco's native asset data and media asset (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead) (not served): only what nativeadviewprovider/NativeAdContent and app/binding/AttachedImageItemBinding name; it draws, maps and tracks nothing.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead

class NativeAssetData {
    val d: Map<Int, Any> = emptyMap()
}

class NativeMediaAsset {
    val d: Any? = null
}
