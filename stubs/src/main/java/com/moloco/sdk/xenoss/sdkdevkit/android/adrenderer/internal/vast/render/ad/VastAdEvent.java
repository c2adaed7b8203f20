// Stand-in for Moloco's com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdEvent (not served): the type that the tree's nativead code names; no VAST ad is ever rendered here.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

public interface VastAdEvent {
}
