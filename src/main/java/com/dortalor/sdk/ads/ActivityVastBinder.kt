/*
 * Builds the full-screen video ad binding by inflating its layout and resolving each required
 * child by ID. The binder is a no-argument function, and each call inflates a new, unattached view
 * tree through the fragment's inflater.
 */
package com.dortalor.sdk.ads

import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.dortalor.android.sdk.ads.R

internal class ActivityVastBinder(private val activity: FullScreenAdFragment) :
    () -> VideoAdLayoutBinding{

    override fun invoke(): VideoAdLayoutBinding {
        val rootView = activity.layoutInflater.inflate(R.layout.activity_vast_custom, null, false)
        // Looks up a view of the inflated layout and fails when the layout lacks it
        fun <T : View> View.findRequiredViewById(id: Int): T =
            findViewById<T?>(id) ?: throw NullPointerException(
                "Missing required view with ID: ${resources.getResourceName(id)}"
            )

        // A root that is not a ConstraintLayout throws ClassCastException, and a missing child
        // throws NullPointerException naming its resource, so a layout change fails here instead
        // of later.
        val binding = VideoAdLayoutBinding(
            rootView as ConstraintLayout,
            rootView.findRequiredViewById(R.id.imvVolume),
            rootView.findRequiredViewById(R.id.interIKAd_Close),
            rootView.findRequiredViewById(R.id.interIKAd_closeContainer),
            rootView.findRequiredViewById(R.id.interIKAd_timeAdText),
            rootView.findRequiredViewById(R.id.linearProgress),
            rootView.findRequiredViewById(R.id.playerView),
            rootView.findRequiredViewById(R.id.progress_circular)
        )
        // The container must be present in the layout although the binding does not keep it
        rootView.findRequiredViewById<RelativeLayout>(R.id.videoPlayerContainer)
        return binding
    }
}
