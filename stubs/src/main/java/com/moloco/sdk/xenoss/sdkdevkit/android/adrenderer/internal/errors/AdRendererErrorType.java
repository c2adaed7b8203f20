// Stand-in for Moloco's com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.AdRendererErrorType (not served): only the error type that the tree's nativead code reports.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors;

public enum AdRendererErrorType {
    NATIVE_AD_MEDIUM_VIEW_VAST_ASSET_LOAD_ERROR
}
