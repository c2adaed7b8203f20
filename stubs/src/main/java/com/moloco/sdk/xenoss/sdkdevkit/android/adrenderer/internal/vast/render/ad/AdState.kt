// Stand-in for Moloco's VAST ad states under com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad (not served): only the members that app.flow.store.TransformingCollector reads; no ad is loaded.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

interface AdState

class CompanionAd(val enabled: Boolean)

class LinearAd(val skippable: Boolean)

class AdStateCompanion(val ad: CompanionAd) : AdState

class AdStateLinear(val ad: LinearAd) : AdState

object AdStateNone : AdState
