/*
 * Shows one screen's widget ad inside this FrameLayout, which serves as both the ad frame and the
 * loading frame. loadAd records the screen and listener and starts LoadOrShowAdTask on uiScope.
 * The show step then calls prepareAdShow before handleAdShowed, which records the ad and swaps its
 * view into the frame. Companion helpers serve the tasks with a delayed reload, the release of an
 * earlier ad and the backup native show, and destroyAd ends it all.
 */
package com.dortalor.android.sdk.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import adlistener.AdListener2
import ads.widget.tasks.LoadOrShowAdTask
import ads.widget.tasks.WidgetAdListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.pub.IKNativeTemplate
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.google.ik_sdk.analytics.AdTracker
import com.google.ik_sdk.nativead.AdNetworkRouter
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.util.AdsUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

/**
 * The view that holds a banner or native ad of one screen: the screen key (screenName), the show
 * listener (showListener), the ad layout to fill and the loading layout shown meanwhile. Which ad units serve a screen
 * comes from the SDK's encrypted ad config (through SDKDataHolder); without it a load ends in
 * onAdShowFail with NO_SCREEN_ID_AD.
 */
open class IKWidgetAdViewCore @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    /**
     * Empty until loadAd sets it; loadAfterDelay reloads with this value, so it must be set before
     * a delayed reload runs.
     */
    var screenName: String = ""
    var b: Boolean = false
    var c: Boolean = false
    var d: Boolean = false
    /**
     * Replaced by each loadAd and cleared by destroyAd, so a loadAfterDelay after destroyAd passes
     * a null listener on.
     */
    var showListener: AdListener2? = null

    /** The listener of the view's recall (ReloadAdTask), apart from the first load's showListener. */
    var recallListener: AdListener2? = null
    /**
     * Main-dispatcher scope with a SupervisorJob, so one failed child does not cancel the others;
     * destroyAd cancels it, and a cancelled scope stays cancelled.
     */
    val uiScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        @JvmName("uiScope") get
    private var enableShimmer: Boolean = false
    private var parentDestroy: Boolean = false
    /**
     * Both accessors are renamed to adLayout for the JVM, because setMAdLayout and getMAdLayout
     * are declared as plain functions with the default names.
     */
    var mAdLayout: IkmWidgetAdLayout? = null
        @JvmName("adLayout") get
        @JvmName("adLayout") set

    /** The app's own loading layout shown while the ad loads; View.NO_ID when it gave none. */
    var mLoadingAdLayout: Int = View.NO_ID

    /** The ad shown in this view last. */
    var currentAd: IKSdkBaseLoadedAd? = null

    /** The backup widget's show state (WidgetAdCallback): shown, first ad shown, backup loading. */
    var isAdShowed: Boolean = false
    var isPrimaryAdShowed: Boolean = false
    var isBackupLoading: Boolean = false

    /** The backup widget's screen and the format this view shows (BannerLoadShowJob). */
    var backupScreen: String? = null
    var adFormat: IKAdFormat? = null

    fun getUiScope(): CoroutineScope = uiScope

    /** The scope a widget's backup load runs on. */
    val adScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Whether the ad fills the whole view; the SDK's own ad activities set it. */
    @JvmField
    var mEnableFullView: Boolean = false

    fun setMEnableFullView(enable: Boolean) {
        mEnableFullView = enable
    }

    fun setEnableShimmer(enable: Boolean) {
        enableShimmer = enable
    }

    /** Whether the app asked for the loading placeholder while the ad loads (showShimmerJob). */
    internal val shimmerEnabled: Boolean
        get() = enableShimmer

    fun setMAdLayout(layout: IkmWidgetAdLayout?) {
        mAdLayout = layout
    }

    /** The native ad layout the app handed this view for its ad. */
    fun getMAdLayout(): IkmWidgetAdLayout? = mAdLayout

    /**
     * A null layout id is stored as View.NO_ID, so mLoadingAdLayout always holds an id.
     */
    fun setMLoadingAdLayout(layout: Int?) {
        mLoadingAdLayout = layout ?: View.NO_ID
    }

    fun setParentDestroy(destroyed: Boolean) {
        parentDestroy = destroyed
    }

    /**
     * Loads the ad of the screen key on the UI scope (LoadOrShowAdTask) and reports to the listener.
     */
    fun loadAd(screen: String, listener: AdListener2?) {
        // screenName and showListener are stored before the launch, so the task and any later
        // loadAfterDelay see this call's values.
        screenName = screen
        showListener = listener
        AdsUtils.launchBlock(uiScope) { LoadOrShowAdTask(this@IKWidgetAdViewCore, screen).run() }
    }

    /** The frame a shown ad's view goes in. */
    fun getAdViewLayout(): ViewGroup = this

    val adViewLayout: ViewGroup
        @JvmName("adViewLayout") get() = getAdViewLayout()

    /** The native ad layout's frame, which a cleared widget empties (the ad frame keeps its children). */
    val contentLayout: ViewGroup?
        get() = mAdLayout

    /** The frame the loading layout goes in while the ad loads: the same frame, which the shown ad replaces. */
    val loadingAdViewLayout: ViewGroup
        get() = this

    /** The loading frame under the name the widget's shimmer (showShimmerJob) reads. */
    val q: ViewGroup?
        get() = loadingAdViewLayout

    /** The widget config of the screen, as the first load reads it (ScopeBlock1); null without one. */
    suspend fun getWidgetBannerApiResult(screen: String): IKSdkProdWidgetDetailDto? =
        AdDataRepository.getInstance()?.findWidgetDetail(screen)

    /** The ad layout used when the app handed none: the native layouts need the app's own views, so none. */
    fun defaultAdLayout(): IkmWidgetAdLayout? = null

    /** The template this view's native ad is drawn with (the backup native banner's). */
    private var nativeTemplate: IKNativeTemplate? = null

    fun setNativeTemplate(template: IKNativeTemplate) {
        nativeTemplate = template
    }

    /** The show step's first half: the view counts as showing an ad from here on. */
    fun prepareAdShow() {
        // Set before the ad is placed, so the view counts as showing even when handleAdShowed
        // returns early for a non-view ad.
        isAdShowed = true
    }

    /**
     * The show step's second half: the shown ad becomes this view's current one, and an ad that
     * is a view itself (a banner) goes in the ad frame in place of the loading layout, unless its
     * network put it there already (a native ad's network fills and places the ad layout itself).
     */
    fun handleAdShowed(ad: IKSdkBaseLoadedAd) {
        // Recorded first, so an ad whose object is not a View still becomes this view's current
        // ad.
        currentAd = ad
        val adView = ad.loadedAd as? View ?: return
        // Returns early so that an ad already in this frame is not detached and added again.
        if (adView.parent === adViewLayout) return
        (adView.parent as? ViewGroup)?.removeView(adView)
        // addView throws if the child still has a parent, hence the removal from its old parent;
        // clearing then drops the loading layout and any earlier ad.
        adViewLayout.removeAllViews()
        adViewLayout.addView(adView)
    }

    /** A widget's ad has shown: logged with its config. */
    fun onWidgetShowed(detail: IKSdkProdWidgetDetailDto) {
        log("loadAd") { "showed screen = ${detail.screenName} format = ${detail.adFormat}" }
    }

    /** Clears what an earlier show left before a new ad is shown. */
    fun reset() {
        // Removes every child, the loading layout and any shown ad alike, and leaves the listener
        // and scope untouched.
        removeAllViews()
    }

    /** Lets go of this view's ad when the view is taken over by another ad view. */
    fun release() = destroyAd()

    /**
     * Empties the frame, drops the listener and cancels uiScope; the scope cannot be restarted, so
     * the view is done with loading after this.
     */
    fun destroyAd() {
        removeAllViews()
        showListener = null
        uiScope.cancel()
    }

    companion object {
        fun log(tag: String, message: () -> Any?) {
            // All messages go to Log.d under one tag, prefixed by the caller's tag; the lambda
            // runs on every call.
            Log.d("IKWidgetAdView", "$tag: ${message()}")
        }

        /** Loads the view's screen again after the delay (the widget's delayed reload). */
        suspend fun loadAfterDelay(core: IKWidgetAdViewCore, delayMillis: Long) {
            // delay suspends without blocking and throws CancellationException if the calling
            // coroutine is cancelled first, so no reload follows then.
            delay(delayMillis)
            core.loadAd(core.screenName, core.showListener)
        }

        /** Lets go of an ad the view showed before: marked used up, its view taken out of its frame. */
        fun destroyAd(ad: IKSdkBaseLoadedAd?) {
            ad ?: return
            ad.isRemove = true
            (ad.loadedAd as? View)?.let { (it.parent as? ViewGroup)?.removeView(it) }
        }

        fun updateAdFormat(core: IKWidgetAdViewCore, format: IKAdFormat) {
            core.adFormat = format
        }

        /**
         * A backup native widget's show (BannerLoadShowJob) in the ad layout the app handed the
         * view, through the native manager; without a layout the listener hears VIEW_GROUP_NULL.
         */
        fun showNativeAd(core: IKWidgetAdViewCore, screen: String, listener: AdListener2, detail: IKSdkProdWidgetDetailDto) {
            // The format is recorded and pre_show tracked before the layout check, so both happen
            // even when the show then fails with VIEW_GROUP_NULL.
            updateAdFormat(core, IKAdFormat.NATIVE)
            AdTracker.trackAdShow("native", "pre_show", screen)
            // defaultAdLayout is final and returns null, so the show goes on only with the layout
            // the app handed in.
            val adLayout = core.mAdLayout ?: core.defaultAdLayout()
                ?: return listener.onAdShowFail(IKAdError(IKSdkErrorCode.VIEW_GROUP_NULL))
            core.mAdLayout = adLayout
            // WidgetAdListener wraps the caller's listener together with the view and the config,
            // and the show's outcome reaches the listener through it.
            AdNetworkRouter.instance.showNative(screen, core, adLayout, detail, WidgetAdListener(core, detail, listener, screen, 2))
        }
    }
}
