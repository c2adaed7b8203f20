// Stand-in for Moloco's com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdPartController (not served): the VAST controller type that the tree's nativead templates hold; no VAST ad is ever rendered here.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

public interface VastAdPartController extends VastAdController {
}
