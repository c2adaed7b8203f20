/*
 * Runs as a suspending block. It logs the show, builds a listener that forwards clicks and
 * failures to the view's showListener, and picks a show handler from the loaded ad's network. It
 * then hands the view, its ad layout and the wrapped listener to that handler in the caller's
 * scope. A successful show does not go straight to the view's listener: it goes through
 * WidgetShownJob with a ReloadTodayDataAction of kind 0.
 */
package ads.widget.tasks

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.nativead.AdEventForwarder2
import com.google.ik_sdk.nativead.AdNetworkRouter
import com.google.ik_sdk.nativead.NetworkShowHandler
import kotlinx.coroutines.CoroutineScope

/**
 * Shows a loaded native ad in the view's ad layout, through the native presenter of the network
 * that loaded it; the view's listener hears the show, its failure and clicks.
 */
class LoadNativeAdCoroutine(
    private val view: IkmWidgetAdView,
    private val screen: String,
    private val ad: AdObject,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        IKWidgetAdViewCore.log("showWithDisplayAdView") { "screen = $screen show ${ad.adUnit}" }
        val showListener = object : AdShowCallback2 {
            override fun onAdClick() {
                view.showListener?.onAdClick()
            }

            override fun onAdShowFail(error: IKAdError) {
                view.showListener?.onAdShowFail(error)
            }

            // The widget's show step runs before the view's listener hears of the show.
            override fun onAdShowed(adInterstitial: IKSdkBaseLoadedAd) {
                WidgetShownJob(view, adInterstitial, ReloadTodayDataAction(view, screen, 0))()
            }
        }
        // The handler is null when adData is not an IKSdkBaseLoadedAd, when the network is not one
        // of the three listed, or when the router's adapter is not a NetworkShowHandler.
        val handler = when ((ad.adData as? IKSdkBaseLoadedAd)?.adNetwork) {
            AdNetwork.AD_MOB.value -> AdNetworkRouter.getAdMobAdapter()
            AdNetwork.AD_MANAGER.value -> AdNetworkRouter.getManagerAdapter()
            AdNetwork.AD_MAX.value -> AdNetworkRouter.getMaxAdapter()
            else -> null
        } as? NetworkShowHandler
        val layout = view.getMAdLayout()
        if (handler == null || layout == null) {
            // A missing handler is checked before a missing layout, so with both null the error is
            // AD_NETWORK_NULL. In either case the show is never attempted.
            showListener.onAdShowFail(IKAdError(if (handler == null) IKSdkErrorCode.AD_NETWORK_NULL else IKSdkErrorCode.VIEW_AD_NULL))
            return
        }
        handler.showInAdView(scope, screen, view, layout, ad, AdEventForwarder2(showListener), showListener)
    }
}
