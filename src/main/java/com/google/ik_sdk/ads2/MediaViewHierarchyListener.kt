/*
 * One-shot hierarchy listener: when a child is added, it sets adjustViewBounds to the given flag
 * if the child is an ImageView, then unregisters itself from the media view.
 */
package com.google.ik_sdk.ads2

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView

class MediaViewHierarchyListener(
    private val mediaView: IkmWidgetMediaView,
    private val adjustBounds: Boolean
) : ViewGroup.OnHierarchyChangeListener {
    override fun onChildViewAdded(parent: View, child: View) {
        if (child is ImageView) {
            runCatching {
                child.adjustViewBounds = adjustBounds
            }
        }
        // Unregisters after the first added child of any type, so children added later are never
        // adjusted.
        mediaView.setOnHierarchyChangeListener(null)
    }

    override fun onChildViewRemoved(parent: View, child: View) {
        // no-op
    }
}
