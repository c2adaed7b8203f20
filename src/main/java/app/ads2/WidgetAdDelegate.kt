/*
 * Turns widget ad show events into actions for three uses, each picked by a public constructor
 * that fixes the private mode. The type of target depends on the mode: an ActionFunction, a
 * FrameLayout, or an optional AdListener2. Modes 0 and 1 only change view visibility and report or
 * log the result. Mode 2 forwards clicks, shows and some failures. Any other failure reloads the
 * view under a key built from the screen name and "_backup". The listener is then wrapped in a
 * WidgetAdListenerRelay so later events still reach it.
 */
package app.ads2

import adlistener.AdListener2
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.WidgetAdListenerRelay
import callbacks.ActionFunction
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import util.AdKeyBuilder

// mode 0: banner with a result callback, 1: native ad inside a container, 2: forwarding listener with backup retry
class WidgetAdDelegate private constructor(
    private val mode: Int,
    private val adView: IkmWidgetAdView?,
    private val target: Any?,
    private val screen: String
) : AdListener2 {

    /**
     * Mode 1 requires a non-null view, which makes the non-null assertions in the mode-1 branches
     * hold.
     */
    constructor(adView: IkmWidgetAdView, container: FrameLayout, screen: String) : this(1, adView, container, screen)

    constructor(adView: IkmWidgetAdView, screen: String, listener: AdListener2?) : this(2, adView, listener, screen)

    /**
     * Mode 0 accepts a null view. The visibility changes are then skipped, but the callback still
     * receives the result.
     */
    constructor(screen: String, adView: IkmWidgetAdView?, callback: ActionFunction) : this(0, adView, callback, screen)

    override fun onAdClick() {
        when (mode) {
            // Clicks are ignored in modes 0 and 1. In mode 2 they are dropped when the listener is
            // null.
            0, 1 -> return
            else -> (target as AdListener2?)?.onAdClick()
        }
    }

    override fun onAdShowed() {
        when (mode) {
            0 -> {
                Log.d("banner_ad_log", "onAdShowed:  Banner $screen")
                if (adView != null) {
                    adView.visibility = View.VISIBLE
                }
                (target as ActionFunction).invoke(true)
            }
            1 -> {
                adView!!.visibility = View.VISIBLE
                (target as FrameLayout).visibility = View.VISIBLE
                Log.d("native_ad_log", "onAdShowed: $screen native ad")
            }
            else -> (target as AdListener2?)?.onAdShowed()
        }
    }

    override fun onAdShowFail(error: IKAdError) {
        when (mode) {
            0 -> {
                if (adView != null) {
                    adView.visibility = View.GONE
                }
                (target as ActionFunction).invoke(false)
                Log.d("banner_ad_log", "onAdShowFail: $screen: ${error.message}")
            }
            1 -> {
                adView!!.visibility = View.GONE
                (target as FrameLayout).visibility = View.GONE
                Log.d("native_ad_log", "onAdFailedToShow $screen error: $error")
            }
            else -> {
                // A failure with one of these codes goes straight to the listener's onAdShowFail.
                // For example, a USER_PREMIUM failure is reported instead of being retried on the
                // backup key.
                if (listOf(
                        IKSdkErrorCode.AD_LAYOUT_NOT_SHOWN.code,
                        IKSdkErrorCode.DISABLE_SHOW.code,
                        IKSdkErrorCode.CONTEXT_NOT_ALIVE.code,
                        IKSdkErrorCode.CONTEXT_NOT_VALID.code,
                        IKSdkErrorCode.USER_PREMIUM.code
                    ).contains(error.code)
                ) {
                    (target as AdListener2?)?.onAdShowFail(error)
                } else {
                    // Any other error retries the show on the backup placement
                    adView!!.loadAd(AdKeyBuilder.build(screen, "_backup"), WidgetAdListenerRelay(target as AdListener2?, 2))
                }
            }
        }
    }
}
