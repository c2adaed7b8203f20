// Stand-in for Moloco's native asset data and media asset (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead) (not served): only what nativeadviewprovider/NativeAdContent names; it draws, maps and tracks nothing.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead

class NativeAssetData

class NativeMediaAsset
