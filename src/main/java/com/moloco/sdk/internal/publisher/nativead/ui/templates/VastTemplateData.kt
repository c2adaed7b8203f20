/*
 * Wraps a VAST ad controller with a click handler. The controller is exposed only as vastAdModel,
 * typed as its VastAdController supertype.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdPartController

internal class VastTemplateData(
    vastAdViewModel: VastAdPartController,
    val onClick: () -> Unit
) {
    val vastAdModel: VastAdController = vastAdViewModel
}
