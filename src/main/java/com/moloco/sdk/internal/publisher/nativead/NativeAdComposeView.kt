/*
 * Hosts the native ad's Compose content inside a plain FrameLayout so it can be added to a classic
 * view hierarchy. Construction runs attach setup, registers the attach listener, builds a
 * ComposeView from the VAST controller, visibility tracker and bound callback, and adds it full
 * size. The view is then exposed through composeView.
 */
package com.moloco.sdk.internal.publisher.nativead

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import com.bumptech.glide.ComposeUi
import com.moloco.sdk.acm.db.ViewVisibilityTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AttachStateListeners
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdControllerImpl
import composables.ComposableLambdas
import kotlin.jvm.internal.AttachedViewSetup
import runtime.NativeAdViewContent

internal class NativeAdComposeView(
    context: Context,
    vastAdController: VastAdControllerImpl?,
    viewVisibilityTracker: ViewVisibilityTracker,
    boundCallback: BoundCallback?,
) : FrameLayout(context) {

    var composeView: ComposeView

    init {
        // Set up right away when already attached, and again on every later attach.
        if (isAttachedToWindow) AttachedViewSetup.setUp(this)
        // Removing the listener before adding it keeps it registered only once on this view.
        AttachStateListeners.setUpOnAttach.also { listener ->
            removeOnAttachStateChangeListener(listener)
            addOnAttachStateChangeListener(listener)
        }

        // The content lambda receives the callback, controller and tracker; the ad UI is drawn
        // from these.
        val view = ComposeUi.createComposeView(
            context,
            ComposableLambdas.instance(
                326144304,
                NativeAdViewContent(boundCallback, 2, vastAdController, viewVisibilityTracker),
                true
            )
        )
        // MATCH_PARENT in both directions makes the Compose content take the frame's whole size.
        addView(view, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))
        // Assigned at the end of init, because the non-null var has no other initializer.
        composeView = view
    }
}
