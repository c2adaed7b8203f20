/*
 * Checks that loading a banner into an ad view inside a Robolectric activity first adds a
 * placeholder child with the shimmer colour as its background. The test reads child 0's
 * ColorDrawable and compares its colour with R.color.ad_shimmer resolved through the activity.
 */
package ads.widget.tasks

import android.graphics.drawable.ColorDrawable
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.example.pedometer.adsByIkem.IkemeAdsManager
import com.example.pedometer.ui.fragments.waitForMain
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BannerShimmerTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    /** A screen's banner load asks for the shimmer (setEnableShimmer): the banner's placeholder
     *  stands in the ad frame while the banner loads. */
    @Test
    fun bannerLoadShowsTheShimmerTheScreenAskedFor() {
        val adsView = IkmWidgetAdView(activity)
        activity.setContentView(adsView)
        IkemeAdsManager.loadBanner(activity, activity, adsView)
        // Child 0 is read only after this condition holds; before that, getChildAt(0) could return
        // null.
        waitForMain { adsView.childCount > 0 }
        val placeholder = adsView.getChildAt(0).background as ColorDrawable
        assertEquals(ContextCompat.getColor(activity, R.color.ad_shimmer), placeholder.color)
    }
}
