// Stand-in for Moloco's view-visibility tracker, under the merged name and package that NativeAdContent gives it (not served): only what nativeadviewprovider/NativeAdContent names; it draws, maps and tracks nothing.
package com.moloco.sdk.acm.db

class ViewVisibilityTracker
