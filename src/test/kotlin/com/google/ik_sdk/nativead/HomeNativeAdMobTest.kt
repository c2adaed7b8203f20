/*
 * Drives a home-screen native request from IkemeAdsManager down to the widget, with the native
 * config sitting in the memory cache and naming a single AdMob unit. The placement settings for
 * home_scroll_1 are parsed first, and then the request is made on a real activity's ad view. The
 * test passes once that ad view holds a NativeAdView and the load callback reported true. The
 * before hook clears purchases so that no premium state blocks the load. The after hook empties
 * the config cache and the AdMob adapter's loaded pool, because both are process-wide.
 */
package com.google.ik_sdk.nativead

import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.example.pedometer.adsByIkem.IkemeAdsManager
import com.example.pedometer.adsByIkem.dortalorRemoteWork.RemoteConfigByIkemeForNativeAds
import com.example.pedometer.ui.fragments.waitForMain
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.ik_sdk.repository.AdCacheHolder
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testutil.forgetPurchases

/** A home native served by AdMob loads through the native manager's AdMob loader and shows in the screen's ad view. */
@RunWith(RobolectricTestRunner::class)
class HomeNativeAdMobTest {
    @Before
    fun unpaid() = forgetPurchases()

    @After
    fun forgetTheNativeConfig() {
        // A zero timestamp with no config leaves nothing for a later test to read.
        AdCacheHolder.nativeCache = 0L to null
        AdNetworkRouter.getAdMobAdapter().loadedAds.clear()
    }

    @Test
    fun aHomeNativeOfAnAdMobUnitLoadsAndShowsInsteadOfWaitingForALoaderThatIsNotThere() {
        // The native config in the store's memory cache (its rows pass the hidden cipher): one AdMob unit.
        AdCacheHolder.nativeCache = System.currentTimeMillis() to IKSdkNativeDto(1).apply {
            adapters = listOf(IKAdapterDto(AdNetwork.AD_MOB.value, 1, adData = listOf(IKAdUnitDto("native-admob", 1))))
        }
        // These placement settings are keyed by the same screen name that the show call passes
        // below.
        RemoteConfigByIkemeForNativeAds.parseJson("""{"home_scroll_1":[{"native_design_type":4,"ctr_color":"2E7D32","cta_position":"top"}]}""")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val adView = IkmWidgetAdView(activity)
        val container = FrameLayout(activity).apply { addView(adView) }
        activity.setContentView(container)
        // The variable stays null until the callback fires, so the assert can tell a callback that
        // never came apart from one that reported false.
        var loaded: Boolean? = null
        IkemeAdsManager.nativeGetReadyAdAndShow(activity.lifecycle, activity, adView, container, "home_scroll_1", 0) { loaded = it }
        // The GMA stand-in's AdMob native load brings its placeholder ad, which the widget shows.
        waitForMain { adView.getChildAt(0) is NativeAdView || adView.visibility == View.GONE }
        assertEquals(true, loaded)
        // The wait above stops on either a shown ad or a hidden view, and this check tells the two
        // outcomes apart.
        assertEquals(View.VISIBLE, adView.visibility)
    }
}
