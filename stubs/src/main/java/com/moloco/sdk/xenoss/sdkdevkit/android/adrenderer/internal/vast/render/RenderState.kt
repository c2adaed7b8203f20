// Stand-in for Moloco's VAST render states under com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render (not served): only the members that app.flow.store.TransformingCollector calls; nothing is rendered.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

class RenderPayload(val payload: Any?)

object RenderStateNone

class RenderStateCount(val count: UInt)
