// Stand-in for the Playgap SDK's banner view (not served): PlaygapAds.createBanner never builds one,
// so no banner is ever shown.
package io.playgap.sdk

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout

class PlaygapAdView(context: Context) : FrameLayout(context) {
    /** Shows the banner on the activity; the stand-in holds no banner to show. */
    fun show(activity: Activity) {
    }

    /** Keeps the banner clear of the screen's notch; the stand-in has nothing to move. */
    fun enableAutomaticNotchSupport(activity: Activity) {
    }
}
