/*
 * Adapts the SDK's show callbacks to a widget listener, so that show, show-failure and click
 * events reach the listener through the ad view's UI scope. Each public callback picks one of six
 * private variant handlers by typeIndex, which is fixed when the router is built. The show path
 * first lets adView prepare for and take the loaded ad. The failure path also sends an analytics
 * event for indices 0 to 4, and the click path only forwards. adView supplies the scope, the
 * screen name for analytics and the show handling, while listener only receives events.
 */
package ads.widget.tasks

import androidx.recyclerview.widget.WidgetAdListenerRelay
import com.google.ik_sdk.analytics.AdTracker
import com.google.ik_sdk.util.AdsUtils
import com.google.ik_sdk.callback.AdShowCallback2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlinx.coroutines.Dispatchers

/**
 * Forwards show callbacks of a widget ad to [listener] on the view's UI scope.
 * [typeIndex] selects the ad format variant; any unknown value uses the last one.
 */
internal class AdEventRouter(
    private val adView: IKWidgetAdViewCore,
    private val listener: WidgetAdListenerRelay,
    private val typeIndex: Int
) : AdShowCallback2 {

    /**
     * typeIndex is a val, so one router always takes the same branch, and the six show variants
     * run the same steps, so here the choice changes nothing.
     */
    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        when (typeIndex) {
            0 -> onAdShowed_0(adData)
            1 -> onAdShowed_1(adData)
            2 -> onAdShowed_2(adData)
            3 -> onAdShowed_3(adData)
            4 -> onAdShowed_4(adData)
            else -> onAdShowed_5(adData)
        }
    }

    /**
     * This dispatch is where typeIndex matters: indices 0 to 4 each send a show_failed event with
     * their own format label, while any other value, such as -1 or 6, reaches variant 5 and
     * notifies the listener without analytics.
     */
    override fun onAdShowFail(error: IKAdError) {
        when (typeIndex) {
            0 -> onAdShowFail_0(error)
            1 -> onAdShowFail_1(error)
            2 -> onAdShowFail_2(error)
            3 -> onAdShowFail_3(error)
            4 -> onAdShowFail_4(error)
            else -> onAdShowFail_5(error)
        }
    }

    /**
     * No variant logs clicks. Every click handler only forwards to the listener through AdsUtils.launchOn with
     * Dispatchers.Main.
     */
    override fun onAdClick() {
        when (typeIndex) {
            0 -> onAdClick_0()
            1 -> onAdClick_1()
            2 -> onAdClick_2()
            3 -> onAdClick_3()
            4 -> onAdClick_4()
            else -> onAdClick_5()
        }
    }

    /**
     * The listener hears onAdShowed only after prepareAdShow() and handleAdShowed() have run on adView. Unlike the failure
     * and click paths, no dispatcher is passed here (AdsUtils.launchBlock).
     */
    private fun onAdShowed_0(adData: IKSdkBaseLoadedAd) {
        AdsUtils.launchBlock(adView.uiScope) {
            // This is the same prepare-then-handle order that adShownJob and widgetShowedJob use.
            adView.prepareAdShow()
            adView.handleAdShowed(adData)
            listener.onAdShowed()
        }
    }

    /**
     * The listener call goes through AdsUtils.launchOn with Dispatchers.Main. The analytics event below is
     * outside that block and is issued directly from this method.
     */
    private fun onAdShowFail_0(error: IKAdError) {
        AdsUtils.launchOn(
            adView.uiScope,
            Dispatchers.Main
        ) {
            listener.onAdShowFail(error)
        }
        // Only the first argument, the format label, differs between variants, for example banner
        // for index 0. recall_ad is always yes, error_code is the error's code turned into a
        // string, and message is passed on as is.
        AdTracker.trackAdShow(
            "banner",
            "show_failed",
            adView.screenName,
            Pair("recall_ad", "yes"),
            Pair("error_code", error.code.toString()),
            Pair("message", error.message)
        )
    }

    private fun onAdClick_0() {
        AdsUtils.launchOn(
            adView.uiScope,
            Dispatchers.Main
        ) {
            listener.onAdClick()
        }
    }

    /**
     * Index 1 repeats the show steps of index 0; only its failure label, banner_inline, differs.
     */
    private fun onAdShowed_1(adData: IKSdkBaseLoadedAd) {
        AdsUtils.launchBlock(adView.uiScope) {
            adView.prepareAdShow()
            adView.handleAdShowed(adData)
            listener.onAdShowed()
        }
    }

    private fun onAdShowFail_1(error: IKAdError) {
        AdsUtils.launchOn(
            adView.uiScope,
            Dispatchers.Main
        ) {
            listener.onAdShowFail(error)
        }
        AdTracker.trackAdShow(
            "banner_inline",
            "show_failed",
            adView.screenName,
            Pair("recall_ad", "yes"),
            Pair("error_code", error.code.toString()),
            Pair("message", error.message)
        )
    }

    private fun onAdClick_1() {
        AdsUtils.launchOn(
            adView.uiScope,
            Dispatchers.Main
        ) {
            listener.onAdClick()
        }
    }

    /**
     * Index 2 matches index 0 except for its failure label, banner_collapse.
     */
    private fun onAdShowed_2(adData: IKSdkBaseLoadedAd) {
        AdsUtils.launchBlock(adView.uiScope) {
            adView.prepareAdShow()
            adView.handleAdShowed(adData)
            listener.onAdShowed()
        }
    }

    private fun onAdShowFail_2(error: IKAdError) {
        AdsUtils.launchOn(
            adView.uiScope,
            Dispatchers.Main
        ) {
            listener.onAdShowFail(error)
        }
        AdTracker.trackAdShow(
            "banner_collapse",
            "show_failed",
            adView.screenName,
            Pair("recall_ad", "yes"),
            Pair("error_code", error.code.toString()),
            Pair("message", error.message)
        )
    }

    private fun onAdClick_2() {
        AdsUtils.launchOn(
            adView.uiScope,
            Dispatchers.Main
        ) {
            listener.onAdClick()
        }
    }

    /**
     * Index 3 shows ads with the same steps as index 0, and its failures are labeled native.
     */
    private fun onAdShowed_3(adData: IKSdkBaseLoadedAd) {
        AdsUtils.launchBlock(adView.uiScope) {
            adView.prepareAdShow()
            adView.handleAdShowed(adData)
            listener.onAdShowed()
        }
    }

    private fun onAdShowFail_3(error: IKAdError) {
        AdsUtils.launchOn(
            adView.uiScope,
            Dispatchers.Main
        ) {
            listener.onAdShowFail(error)
        }
        AdTracker.trackAdShow(
            "native",
            "show_failed",
            adView.screenName,
            Pair("recall_ad", "yes"),
            Pair("error_code", error.code.toString()),
            Pair("message", error.message)
        )
    }

    private fun onAdClick_3() {
        AdsUtils.launchOn(
            adView.uiScope,
            Dispatchers.Main
        ) {
            listener.onAdClick()
        }
    }

    private fun onAdShowed_4(adData: IKSdkBaseLoadedAd) {
        AdsUtils.launchBlock(adView.uiScope) {
            adView.prepareAdShow()
            adView.handleAdShowed(adData)
            listener.onAdShowed()
        }
    }

    private fun onAdShowFail_4(error: IKAdError) {
        AdsUtils.launchOn(
            adView.uiScope,
            Dispatchers.Main
        ) {
            listener.onAdShowFail(error)
        }
        // This uses the same native label as index 3, so in analytics the failures of indices 3
        // and 4 carry the same format label.
        AdTracker.trackAdShow(
            "native",
            "show_failed",
            adView.screenName,
            Pair("recall_ad", "yes"),
            Pair("error_code", error.code.toString()),
            Pair("message", error.message)
        )
    }

    private fun onAdClick_4() {
        AdsUtils.launchOn(
            adView.uiScope,
            Dispatchers.Main
        ) {
            listener.onAdClick()
        }
    }

    /**
     * Reached by typeIndex 5 and by any value outside 0 to 4.
     */
    private fun onAdShowed_5(adData: IKSdkBaseLoadedAd) {
        AdsUtils.launchBlock(adView.uiScope) {
            adView.prepareAdShow()
            adView.handleAdShowed(adData)
            listener.onAdShowed()
        }
    }

    /**
     * This is the one failure variant with no AdTracker call, so its failures reach the listener
     * but produce no analytics event.
     */
    private fun onAdShowFail_5(error: IKAdError) {
        AdsUtils.launchOn(
            adView.uiScope,
            Dispatchers.Main
        ) {
            listener.onAdShowFail(error)
        }
    }

    private fun onAdClick_5() {
        AdsUtils.launchOn(
            adView.uiScope,
            Dispatchers.Main
        ) {
            listener.onAdClick()
        }
    }
}
