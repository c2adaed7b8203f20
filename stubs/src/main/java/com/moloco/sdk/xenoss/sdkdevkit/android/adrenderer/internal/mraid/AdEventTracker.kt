// Stand-in for Moloco's ad-event values under com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid (not served): only the types that app.flow.store.TransformingCollector tells apart.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

interface AdEventTracker

class AdUnitId : AdEventTracker
