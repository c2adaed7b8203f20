// Stand-in for Moloco's attach-state listener (not served), under the merged name that NativeAdComposeView gives it: only the listener it registers; it does nothing on attach.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import android.view.View

object AttachStateListeners {
    val setUpOnAttach: View.OnAttachStateChangeListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
        }

        override fun onViewDetachedFromWindow(v: View) {
        }
    }
}
