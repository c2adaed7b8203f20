/*
 * Video callback that makes the layout's custom animate view visible when playback ends.
 */
package com.google.ik_sdk.nativead

import android.view.View
import com.google.android.gms.ads.VideoController
import com.dortalor.android.sdk.widgets.IkmWALF

/**
 * Shows the layout's custom animate view once the video ends.*/
class VideoLifecycleHandler(
    private val adLayout: IkmWALF?
) : VideoController.VideoLifecycleCallbacks() {

    override fun onVideoEnd() {
        super.onVideoEnd()
        // Any exception while fetching or showing the view is swallowed. A null layout or null
        // view leaves nothing changed.
        runCatching {
            val imageAdView: View? = adLayout?.getCustomAnimateView()
            if (imageAdView != null) {
                imageAdView.visibility = View.VISIBLE
            }
        }
    }
}
