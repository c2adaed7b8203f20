package com.google.ik_sdk.ads4

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView

/**
 * OnHierarchyChangeListener that sets adjustViewBounds on an ImageView child when it is added
 * to the media view, then unregisters itself after the first added child.
 */
internal class MediaChildChangeListener(
    private val mediaView: IkmWidgetMediaView,
    private val adjustBounds: Boolean,
) : ViewGroup.OnHierarchyChangeListener {

    override fun onChildViewAdded(parent: View, child: View) {
        if (child is ImageView) {
            // A failure while setting the flag is swallowed and the listener is still removed.
            runCatching {
                child.adjustViewBounds = adjustBounds
            }
        }
        // Unregisters after the first added child whatever its type, so a later ImageView keeps
        // its default bounds.
        mediaView.setOnHierarchyChangeListener(null)
    }

    override fun onChildViewRemoved(parent: View, child: View) {
        // no-op
    }
}
