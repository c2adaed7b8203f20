// Stand-in for Moloco's com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdReadyEvent (not served): the VAST readiness events that the tree's nativead code tells apart.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

public enum VastAdReadyEvent implements VastAdEvent {
    NotReady,
    Ready
}
