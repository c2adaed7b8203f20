package com.google.ik_sdk.adapters

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.google.ik_sdk.analytics.AdTracker
import com.google.ik_sdk.banner2.AdEventForwarder2
import com.google.ik_sdk.banner2.InlineBannerShowListener
import com.google.ik_sdk.banner2.AdNetworkLoader.Companion.getScreenMetrics
import com.google.ik_sdk.banner3.InlineBannerAd
import com.google.ik_sdk.util.AdsUtils.launchBlock
import com.google.ik_sdk.util.AdsUtils.launchOn
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdLoadCallback
import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.repository.AdDataRepository
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdSizeDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Inline banner ad adapter for AppLovin MAX.
 *
 * This adapter extends [InlineBannerAd] and provides functionality to:
 * - Load banner ads
 * - Show ads in widget views
 * - Resolve ad sizes based on different strategies
 * - Handle ad events and callbacks
 * - Track revenue
 */
class AdPayload : InlineBannerAd(AdNetwork.AD_MAX), MaxBannerShow {

  /** MAX serves one inline banner pool, keyed by the network (banner_inline_max). */
  override val adUnitId: String
    get() = adNetworkName()

  companion object {

    /** Default ad width in dp, used when no positive width is given. */
    private const val DEFAULT_AD_WIDTH = 320

    /** Default ad height in dp, used when no positive height is given. */
    private const val DEFAULT_AD_HEIGHT = 250

    /**
     * Creates a width/height pair representing ad size with fallback values.
     *
     * @param context The Android context
     * @param width The desired width in pixels
     * @param height The desired height in pixels
     * @return A width/height pair in pixels with valid dimensions
     */
    @JvmStatic
    fun createAdSize(context: Context?, width: Int = 0, height: Int = 0): Pair<Int, Int> {
      // A width of zero or below falls back to 320 dp converted to pixels; an explicit pixel width
      // is passed through untouched, so callers must convert dp before calling.
      val safeWidth = if (width > 0) width else AppLovinSdkUtils.dpToPx(context, DEFAULT_AD_WIDTH)
      // Height follows the same rule as width, so a call with only a width yields that width over
      // a 250 dp default height.
      val safeHeight = if (height > 0) height else AppLovinSdkUtils.dpToPx(context, DEFAULT_AD_HEIGHT)
      return Pair(safeWidth, safeHeight)
    }
  }

  override fun load(
    coroutineScope: CoroutineScope,
    adUnitData: IKAdapterDto,
    adLoadListener: AdLoadListener
  ) {
    // Once the AppLovin SDK is ready the shared load path runs directly; otherwise the load job is
    // launched in the scope so loading can wait on initialization without blocking the caller.
    if (AppLovinHelper.initialized) {
      super.load(coroutineScope, adUnitData, adLoadListener)
    } else {
      launchBlock(coroutineScope, MaxWidgetAdapter_LoadAdJob(this, coroutineScope, adUnitData, adLoadListener))
    }
  }

  /**
   * Resolves the ad size based on the configuration from API.
   *
   * Supports multiple ad size types:
   * - manual: Fixed width and height in dp
   * - manual_width: Device banner size value as width when a width is configured
   * - manual_height: Fixed height with device banner size value as width
   * - view_size: Use provided view size
   * - view_width: Use provided width with default height
   * - adaptive: Use default size
   * - manual_height_with_ad_width: Fixed height in dp with provided width
   * - normal: Use default size
   *
   * @param context The Android context
   * @param requestedSize The requested ad size from view
   * @param widgetName The widget name to fetch configuration from API
   * @return The resolved ad size
   */
  suspend fun resolveAdSize(context: Context?, requestedSize: IKSdkViewSize?, widgetName: String?): Pair<Int, Int> {
    // A missing widget name, repository or size entry all yield the 320x250 dp default.
    val adSize = fetchAdSize(widgetName)
      ?: return createAdSize(context)

    // Any exception from a branch, including one thrown by dpToPx, also ends in the default size,
    // so this method never fails for size reasons.
    return try {
      when (adSize.adType) {
        // adaptive
        "adaptive" -> {
          createAdSize(context)
        }

        // Use default size
        "normal" -> {
          createAdSize(context)
        }

        // Fixed width and height in dp
        "manual" -> {
          val width = adSize.width ?: 0
          val height = adSize.height ?: 0
          // Both sides must be positive; for example width 300 and height 0 falls back to the full
          // default rather than mixing a configured width with a default height.
          if (width > 0 && height > 0) {
            val actualWidth = AppLovinSdkUtils.dpToPx(context, width)
            val actualHeight = AppLovinSdkUtils.dpToPx(context, height)
            createAdSize(context, actualWidth, actualHeight)
          } else {
            createAdSize(context)
          }
        }

        // Device banner size value as width
        "manual_width" -> {
          val width = adSize.width ?: 0
          // The configured width only switches this mode on; its value is never used, and the
          // width comes from the device banner size instead, with a default height.
          if (width == 0) {
            createAdSize(context)
          } else {
            // The device banner size lookup may throw, so it is wrapped to fall back to the
            // default.
            runCatching {
              createAdSize(context, getScreenMetrics(context!!).second)
            }.getOrElse {
              createAdSize(context)
            }
          }
        }

        // Fixed height with device banner size value as width
        "manual_height" -> {
          val height = adSize.height ?: 0
          // As in the manual branch, this configured height is converted from dp, while the
          // width is the second value of the device banner size.
          if (height <= 0) {
            createAdSize(context)
          } else {
            runCatching {
              createAdSize(context, getScreenMetrics(context!!).second, AppLovinSdkUtils.dpToPx(context, height))
            }.getOrElse {
              createAdSize(context)
            }
          }
        }

        // Use provided view size
        "view_size" -> {
          val width = requestedSize?.width ?: 0
          val height = requestedSize?.height ?: 0
          // View sizes are treated as pixels and used directly; a negative dimension passes this
          // check but is then replaced by the default inside createAdSize.
          if (width != 0 && height != 0) {
            createAdSize(context, width, height)
          } else {
            createAdSize(context)
          }
        }

        // Use provided width with default height
        "view_width" -> {
          val width = requestedSize?.width ?: 0
          // Only the view width is taken; the height becomes the 250 dp default.
          if (width == 0) {
            createAdSize(context)
          } else {
            createAdSize(context, width)
          }
        }

        // Fixed height in dp with provided width
        "manual_height_with_ad_width" -> {
          val height = adSize.height ?: 0
          val width = requestedSize?.width ?: 0

          // Height is configured in dp and converted, while width is the view's pixel width; for
          // example height 50 with view width 720 gives 720 by dpToPx(50).
          if (height != 0 && width != 0) {
            runCatching {
              createAdSize(context, width, AppLovinSdkUtils.dpToPx(context, height))
            }.getOrElse {
              createAdSize(context)
            }
          } else {
            createAdSize(context)
          }
        }

        // Default case
        else -> {
          createAdSize(context)
        }
      }
    } catch (e: Exception) {
      // Fallback to default size
      createAdSize(context)
    }
  }

  /**
   * Creates a MaxAdRevenueListener for the given screen.
   *
   * @param screen The screen the ad is shown on
   * @return The MaxAdRevenueListener
   */
  fun createRevenueListener(screen: String) =
    MaxAdRevenueListener { maxAd ->
      // Track revenue with Adjust
      AdjustAdRevenue("applovin_max_sdk").apply {
        // Revenue is always reported in USD, matching the currency code sent to AdTracker below.
        setRevenue(maxAd.revenue, "USD")
        setAdRevenueNetwork(maxAd.networkName)
        setAdRevenueUnit(maxAd.adUnitId)
        setAdRevenuePlacement("banner_inline")
        // This second call overwrites the unit set two lines above, so a null unit id is reported
        // as "unknown".
        setAdRevenueUnit(maxAd.adUnitId ?: "unknown")
        Adjust.trackAdRevenue(this)
      }

      // Track revenue with AdTracker
      AdTracker.trackPaidAdImpression(
        revenue = maxAd.revenue,
        adNetwork = adNetworkName(),
        currencyCode = "USD",
        typeLog = maxAd.adUnitId,
        source = maxAd.networkName ?: "unknown",
        adFormat = "banner_inline",
        adId = "",
        screen = screen
      )
    }

  /**
   * Shows a banner ad in the widget view.
   *
   * @param coroutineScope The coroutine scope for async operations
   * @param screen The screen to show the ad for
   * @param adView The widget view to show the ad in
   * @param adsListener The ad event listener
   * @param showAdListener The widget ad show listener
   */
  override fun loadWidgetAd(
    coroutineScope: CoroutineScope, screen: String, adView: IKWidgetAdViewCore,
    adsListener: AdEventListener, showAdListener: AdShowCallback2
  ) {
    // Showing touches views, so the job runs on the main dispatcher; the empty string is passed as
    // the script name.
    launchOn(
        coroutineScope,
        Dispatchers.Main,
        MaxWidgetAdapter_ShowAdJob(
          this@AdPayload,
          adsListener,
          "",
          screen,
          adView,
          showAdListener
        )
    )
  }

  /**
     * Shows a banner ad in the widget view.
     *
     * @param coroutineScope The coroutine scope for async operations
     * @param screen The screen to show the ad for
     * @param adView The widget view to show the ad in
     * @param adsListener The ad event listener
     * @param showAdListener The widget ad show listener
     */
  override fun loadWidgetAdCompat(
    coroutineScope: CoroutineScope,
    screen: String,
    adView: IKWidgetAdViewCore,
    adsListener: AdEventForwarder2,
    showAdListener: InlineBannerShowListener
  ) {
    // Same as the overload above, but for the newer listener types; also on the main dispatcher.
    launchOn(
        coroutineScope,
        Dispatchers.Main,
        MaxWidgetAdapter_ShowJob(
          this,
          adsListener,
          "",
          screen,
          adView,
          showAdListener
        )
    )
  }

  /**
   * Shows a loaded ad object in the widget view.
   *
   * @param adReady The loaded ad object to show
   * @param adsListener The ad event listener
   * @param scriptName The script name
   * @param screen The screen to show the ad for
   * @param adView The widget view to show the ad in
   * @param showAdListener The widget ad show listener
   */
  override fun showAdWithAdObject(
    adReady: IKSdkBaseLoadedAd,
    adsListener: AdEventListener,
    scriptName: String,
    screen: String,
    adView: IKWidgetAdViewCore,
    showAdListener: AdShowCallback2
  ) {
    // Get ad from response
    val ad = adReady.loadedAd as MaxAdView?

    // Add revenue listener
    ad?.setRevenueListener(createRevenueListener(screen))

    logMessage("showAdWithAdObject start show")
    // The listener is attached before the view is inserted so that events raised during insertion
    // reach it.
    adReady.setListener(
      MaxWidgetAdapter_AdListener(
        callback = adsListener,
        adapter = this,
        screen = screen,
        adUnitId = scriptName,
        ad = adReady
      )
    )
    logMessage("showAdWithAdObject start show $screen")

    runCatching {
      adView.reset()
      // Existing children are cleared first so only one banner sits in the layout at a time.
      adView.adViewLayout?.removeAllViews()
      adView.adViewLayout?.addView((adReady.loadedAd as MaxAdView?)?.also {
        // Failing to recentre the view is ignored, so a layout param problem never turns into a
        // show failure.
        runCatching {
          (it.layoutParams as? FrameLayout.LayoutParams)?.apply {
            gravity = Gravity.CENTER
          }?.let {
            lp -> it.layoutParams = lp
          }
        }
      })
      // The widget listener hears about the show before impression and showed events go to the
      // event listener.
      showAdListener.onAdShowed(adReady)

      adsListener.onNetworkDismiss(adNetworkName(), screen, scriptName, adReady.uuid)
      adsListener.onNetworkShowed(adNetworkName(), screen, scriptName, adReady.showPriority, adReady.uuid)
    }.onFailure {
      // Any failure in preparing, inserting or notifying is reported as SHOWING_FAIL with the
      // exception message, or an empty message if there is none.
      adsListener.onNetworkError(adNetworkName(), screen, scriptName, IKAdError(IKSdkErrorCode.SHOWING_FAIL.code, it.message.orEmpty()))
    }
  }

  /**
   * Loads a banner ad with the specified parameters on the IO dispatcher.
   *
   * @param coroutineScope The coroutine scope for async operations
   * @param context The Android context
   * @param adUnitDto The ad unit configuration from API
   * @param widgetName The widget name to load ad for
   * @param debugName The debug name
   * @param showPriority The ad show priority
   * @param size The desired ad size
   * @param allowNetworkCaching Whether to allow network caching
   * @param onComplete Callback when ad loading is complete
   */
  override suspend fun loadCoreAd(
    coroutineScope: CoroutineScope,
    context: Context,
    adUnitDto: IKAdUnitDto,
    widgetName: String,
    debugName: String,
    showPriority: Int,
    size: IKSdkViewSize,
    allowNetworkCaching: Boolean,
    onComplete: AdLoadCallback
  ) {
    // The request job runs as the context element on the IO dispatcher, so the network request
    // stays off the main thread.
    withContext(
      Dispatchers.IO,
      MaxWidgetAdapter_RequestAdJob(
        this@AdPayload,
        adUnitDto,
        onComplete,
        allowNetworkCaching,
        context,
        debugName,
        size,
        widgetName,
        showPriority,
        coroutineScope
      )
    )
  }

  /**
   * Fetches the ad size configuration for the specified widget name.
   *
   * @param widgetName The widget name to fetch size for
   * @return The ad size configuration, or null if not found
   */
  suspend fun fetchAdSize(widgetName: String?): IKAdSizeDto? {
    val actualWidgetName = widgetName ?: return null
    val config = AdDataRepository.getInstance() ?: return null
    return config.findWidgetDetail(actualWidgetName)?.adSize
  }
}
