/*
 * Exercises NativeAdPresenter directly on a real HomeActivity. A text-only native is created,
 * cached and shown in the home tab's ad view through a layout bound by boundAdLayout. The same
 * presenter is then asked to show twice more: once with its pool empty, and once with an ad that
 * has neither headline nor body. Each of those attempts must fail through AdShowCallback2 with its
 * own error code. The listeners only append to lists, so the assertions check the count and order
 * of the callbacks.
 */
package com.google.ik_sdk.nativead

import android.content.Context
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.closeHomeDatabases
import com.example.pedometer.ui.fragments.currentScreen
import com.example.pedometer.ui.fragments.waitForMain
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdLoadCallback
import com.google.ik_sdk.callback.AdShowCallback2
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The SDK's native presenter shows a loaded Google native ad in a screen's ad view. */
@RunWith(testutil.AppTestRunner::class)
class NativeAdPresenterTest {
    /**
     * Both annotations are on this function, so each test starts and ends with the home databases
     * closed.
     */
    @Before
    @After
    fun closeDatabases() = closeHomeDatabases()

    /** A native ad as Google's loader hands it over: text assets only. */
    private class TextAd(private val headline: String?, private val body: String?) : NativeAd() {
        override fun getHeadline() = headline
        override fun getBody() = body
        // Every ad gets the same call to action, so only the headline and the body differ between
        // the shown ad and the rejected one.
        override fun getCallToAction() = "Install"
        // The ad has no icon, so the bound layout's icon view is expected to be INVISIBLE after
        // the show.
        override fun getIcon(): Image? = null
        override fun getPrice(): String? = null
        override fun getStore(): String? = null
        override fun getStarRating(): Double? = null
        override fun getMediaContent(): MediaContent? = null
        override fun getResponseInfo(): ResponseInfo? = null
        override fun setOnPaidEventListener(listener: OnPaidEventListener?) {}
    }

    /**
     * Each successful show appends its ad here, and across all three show attempts exactly one
     * entry is expected.
     */
    private val shown = mutableListOf<IKSdkBaseLoadedAd>()
    private val failures = mutableListOf<IKAdError>()
    private val showListener = object : AdShowCallback2 {
        override fun onAdClick() {}
        override fun onAdShowFail(error: IKAdError) { failures += error }
        override fun onAdShowed(adInterstitial: IKSdkBaseLoadedAd) { shown += adInterstitial }
    }
    private val shownScreens = mutableListOf<String>()
    /**
     * Only onNetworkShowed records anything: its second argument is expected to carry the screen
     * name home_scroll_1.
     */
    private val events = object : AdEventListener() {
        override fun onNetworkDismiss(message: String, message2: String, message3: String, message4: String) {}
        override fun onNetworkError(message: String, message2: String, message3: String, error: IKAdError) {}
        override fun onNetworkEvent(message: String, message2: String, message3: String, message4: String) {}
        override fun onNetworkShowed(message: String, message2: String, message3: String, state: Int, message4: String) {
            shownScreens += message2
        }
        override fun onNetworkShow(message: String, message2: String, message3: String, message4: String) {}
    }

    @Test
    fun theLoadedAdFillsTheHomeTabsLayoutOnceAndAnAdWithoutTextIsNotShown() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).also {
            it.get().setTheme(R.style.Theme_StepCounter)
        }.setup().get()
        val adView = activity.currentScreen().requireView().requireViewById<IkmWidgetAdView>(R.id.ads_view)
        val layout = boundAdLayout(activity)

        // loadCoreAd does nothing, so the pool only ever holds the ads that the test caches
        // itself.
        val presenter = object : NativeAdPresenter(AdNetwork.AD_MANAGER) {
            override suspend fun loadCoreAd(
                scope: CoroutineScope, context: Context, adUnitDto: IKAdUnitDto, keySdk: String, typeAds: String,
                adPriority: Int, adViewSize: IKSdkViewSize, enableTimeOut: Boolean, adResultCallback: AdLoadCallback
            ) {}
        }
        val unit = IKAdUnitDto("native-unit", 1)
        val ad = presenter.createLoadedAd(1, TextAd("Walk more today", "Step goals"), unit)
        // cacheAd is a suspend function, so runBlocking holds the test until the ad is in the pool
        // before the show starts.
        runBlocking { presenter.cacheAd(ad) }
        // The show runs on the ad view's UI scope and answers later, so the test waits until
        // either list changes.
        presenter.showWithDisplayAd(adView.getUiScope(), "home_scroll_1", adView, layout, events, showListener)
        waitForMain { shown.isNotEmpty() || failures.isNotEmpty() }

        assertEquals(listOf(ad), shown)
        assertEquals(listOf("home_scroll_1"), shownScreens)
        // The presenter places a NativeAdView as the ad view's first child and puts the bound
        // layout inside it.
        val adFrame = adView.getChildAt(0) as NativeAdView
        assertSame(layout, adFrame.getChildAt(0))
        assertEquals("Walk more today", (adFrame.headlineView as TextView).text.toString())
        assertEquals("Install", (adFrame.callToActionView as TextView).text.toString())
        assertEquals(View.INVISIBLE, layout.getIconView()?.visibility)

        // The shown ad left the pool: the next show has none.
        presenter.showWithDisplayAd(adView.getUiScope(), "home_scroll_1", adView, layout, events, showListener)
        waitForMain { failures.isNotEmpty() }
        // removeAt empties the failure list again, so the next wait can only end on a new failure.
        assertEquals(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW), failures.removeAt(0))

        // An ad with neither headline nor body gets no view.
        runBlocking { presenter.cacheAd(presenter.createLoadedAd(1, TextAd(null, null), unit)) }
        // A fresh ad is in the pool, so this failure comes from the missing text and not from an
        // empty pool.
        presenter.showWithDisplayAd(adView.getUiScope(), "home_scroll_1", adView, layout, events, showListener)
        waitForMain { failures.isNotEmpty() }
        assertEquals(IKAdError(IKSdkErrorCode.VIEW_AD_NULL), failures.single())
        // The count is still one, because neither failed show added an entry.
        assertEquals(1, shown.size)
        // Runs the main-thread work that is still queued, so none of it runs after the test.
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** The home tab's ad design, bound as the app binds it before asking for the ad. */
internal fun boundAdLayout(context: Context): IkmWidgetAdLayout {
    // The layout is inflated without a parent, since the presenter later adds it inside its own
    // NativeAdView.
    val layout = LayoutInflater.from(context)
        .inflate(R.layout.layout_custom_ikem_admob_size2, null, false) as IkmWidgetAdLayout
    // Each setter registers one view of the inflated layout as the slot the presenter fills.
    // NativeFullScreenShowTest reuses this same binding.
    layout.setTitleView(layout.findViewById(R.id.custom_headlineSquare))
    layout.setBodyView(layout.findViewById(R.id.custom_bodySquare))
    layout.setCallToActionView(layout.findViewById(R.id.custom_call_to_actionSquare))
    layout.setIconView(layout.findViewById(R.id.custom_app_iconSquare))
    layout.setMediaView(layout.findViewById(R.id.custom_mediaSquare))
    return layout
}
