// Stand-in for Moloco's ad show listener (c_2) and native ad view provider (t_2) under their shrunk names (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer) (not served): only the members that app/binding/AttachedImageItemBinding implements; nothing here calls them.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

import android.content.Context
import androidx.compose.ui.platform.ComposeView
import com.moloco.sdk.acm.db.ViewVisibilityTracker
import com.moloco.sdk.internal.publisher.AssetClickHandler
import com.moloco.sdk.internal.publisher.nativead.BoundCallback
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAssetData
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.h_2

interface c_2 {
    fun a()

    fun o(error: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a_2)

    fun a(internalError: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2)
}

interface t_2 {
    fun destroy()

    fun q(
        context: Context,
        customUserEventBuilderService: com.moloco.sdk.internal.services.events.c_2,
        nativeAd: NativeAssetData,
        adTemplate: AssetClickHandler,
        nativeView: AssetClickHandler,
        showPrivacyLink: Boolean,
        viewVisibilityTracker: ViewVisibilityTracker,
        onClick: BoundCallback,
        adRenderEventHandler: h_2
    ): ComposeView?
}
