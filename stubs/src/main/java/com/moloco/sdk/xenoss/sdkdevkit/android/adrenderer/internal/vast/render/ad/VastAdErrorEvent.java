// Stand-in for Moloco's com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdErrorEvent (not served): the VAST error event type that the tree's nativead code tells apart.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

public class VastAdErrorEvent implements VastAdEvent {
}
