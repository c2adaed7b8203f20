// Stand-in for Moloco's native-asset click handler, under the merged name that NativeAdContent gives it (not served): only what nativeadviewprovider/NativeAdContent names; it draws, maps and tracks nothing.
package com.moloco.sdk.internal.publisher

class AssetClickHandler
