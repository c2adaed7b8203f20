/*
 * Holds the SDK's ad-side state: a main-thread supervisor scope, the init gate, the first-ad
 * config and its flags, and readers of the config store. In the splash flow,
 * loadSplashScreenAdCore reads the config into firstAdRef, stores the listener and calls
 * SplashFirstAdLoader. continueSplashLoad then takes the interstitial path (LoadAdsCoroutine) or
 * the app-open path (loadFirstAds) by firstAdType, and checkAvailableFirstAds asks the matching
 * manager's first-ad flag. Every show entry point launches its worker on scope and returns at
 * once. Subclasses supply isAnOtherAdsShowing and setUserProperty.
 */
package com.google.ik_sdk.ads3

import android.app.Activity
import com.dortalor.android.sdk.activity.IkmInterAdActivity
import com.dortalor.android.sdk.activity.IkmOpenAdActivity
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import com.google.ik_sdk.ad.LabelledLazyMessage
import com.google.ik_sdk.callback.AdLoadErrorListener
import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.load.AdManager
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.FetchUserBillingSuspend
import com.dortalor.android.sdk.data.dto.sdk.data.UserBillingDetail
import com.google.ik_sdk.util.AdLogger
import com.google.ik_sdk.util.AdsInitState
import com.google.ik_sdk.util.AdsUtils
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import listener.AdsCallback

/**
 * The ad side of the SDK controller (app.ads.AdAnalytics): its scope, its log, and the app-open
 * show that the resume ad goes through. Whether another full-screen ad is showing and the user
 * properties are the controller's own.
 */
abstract class AdsManager {
    /**
     * Work launched here starts on the main thread. Because of the SupervisorJob, a failing child
     * does not cancel the scope or its other children.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Completed when the SDK's start on the first activity (ActivityAdInitializer.initAdsConfig)
     * has run; the splash ad waits on it.
     */
    val initDeferred: CompletableDeferred<Unit> = CompletableDeferred()

    /** Turns every splash ad off for this run; nothing sets it. */
    @Volatile
    var disabled: Boolean = false

    /**
     * This Ref backs firstAd. It is also passed to SplashFirstAdLoader.load, so that loader reads
     * and writes the same slot the property exposes.
     */
    private val firstAdRef = Ref.ObjectRef<IKSdkFirstAdDto?>()

    /** The first-ad (splash) config as the splash load read it (SplashFirstAdLoader); null before that or without one. */
    var firstAd: IKSdkFirstAdDto?
        get() = firstAdRef.element
        set(value) {
            firstAdRef.element = value
        }

    /** The first-ad config's disableDataLocal, as the splash load read it. */
    @Volatile
    var disableDataLocal: Boolean = false

    /** The listener of the splash's first-ad load that continueSplashLoad answers. */
    @Volatile
    internal var splashLoadListener: AdLoadListener? = null

    /** When the last interstitial was dismissed; a non-splash interstitial waits its timeShow after it. */
    @Volatile
    var lastDismissTime: Long = 0L

    /**
     * True only when a config exists and its disableAd is true; with no config this is false.
     */
    val isDisableShowFirstAd: Boolean
        get() = firstAd?.disableAd == true

    /** "open" for an app-open first ad; any other value (or none) means an interstitial. */
    val firstAdType: String?
        get() = firstAd?.adsFormat

    /**
     * The same value as firstAdType.
     */
    val adType: String?
        get() = firstAdType

    /** The app's reward-ad switch (IKSdkBaseApplication.enableRewardAd), as the SDK's start (InitSdkTask) set it. */
    @Volatile
    var mEnableRewarded: Boolean = false

    /** Reads the first-ad config from the SDK's store into firstAd, as the splash load does; null without a store. */
    suspend fun fetchData() {
        // Overwrites firstAd, and sets it to null when there is no store.
        firstAd = getAdDataRepository()?.getFirstAd()
    }

    /** The backup-ad config from the SDK's store; null without a store or a config. */
    suspend fun getBackupAd(): IKSdkBackupAdDto? = repository()?.getBackupAd()

    /** The ad side's start: the update check (checkUpdateApp) runs on the manager's scope. */
    fun initAds() {
        // initAds returns at once; the update check runs later on scope.
        AdsUtils.launchBlock(scope) { checkUpdateApp(this@AdsManager) }
    }

    /** The SDK's own ad activities, which a resume ad must not cover (AdsInitState.mContainAdActivity). */
    fun addContainAdActivity() {
        for (name in listOf(IkmInterAdActivity::class.java.name, IkmOpenAdActivity::class.java.name)) {
            // Names are added only when they are absent, so repeated calls leave no duplicates.
            if (!AdsInitState.mContainAdActivity.contains(name)) AdsInitState.mContainAdActivity.add(name)
        }
    }

    /**
     * The splash's backup first ad: with backupAdEnable, the first-ads load of backupAdFormat
     * ("open": the open-ad manager's, else the interstitial manager's), answering callback.
     */
    internal suspend fun loadBackupFirstAd(firstAd: IKSdkFirstAdDto?, callback: AdLoadListener) {
        // A null config, or a backupAdEnable that is false or null, returns without answering
        // callback. Past this check firstAd is known to be non-null.
        if (firstAd?.backupAdEnable != true) return
        if (firstAd.backupAdFormat != "open") {
            LoadAdsCoroutine(this, callback).run()
        } else {
            loadFirstAds(callback)
        }
    }

    suspend fun awaitInit() {
        // Suspends until initDeferred is completed; until then the caller waits, unless it is
        // cancelled.
        initDeferred.await()
    }

    abstract suspend fun isAnOtherAdsShowing(): Boolean

    abstract fun setUserProperty(key: String, value: String)

    fun showLogD(functionName: String, message: () -> String) {
        AdLogger.logDebug("IKSdkController", LabelledLazyMessage(functionName, message))
    }

    /**
     * The SDK's ad config store; null until the config database has been opened.
     */
    internal fun getAdDataRepository(): AdDataRepository? = AdDataRepository.getInstance()

    internal fun dataRepository(): AdDataRepository? = getAdDataRepository()

    /**
     * Reads the local open-ad list on IO, again every interval while it is empty, until timeout has
     * passed; answers the last read (null or empty when none came in time).
     */
    internal suspend fun getDataWithTimeoutList(
        timeout: Long,
        interval: Long,
        getList: AdListLoader
    ): List<IKSdkDataOpLocalDto>? = withContext(Dispatchers.IO) {
        // Only the delays are counted, not the time the loads take. With timeout 3000 and interval
        // 500, an empty list is read at most seven times (the first read plus six retries), and a
        // timeout of 0 gives one read.
        var list = getList.load()
        var waited = 0L
        while (list.isNullOrEmpty() && waited < timeout) {
            delay(interval)
            waited += interval
            list = getList.load()
        }
        // Elements of other types are dropped, and a null last read stays null.
        list?.filterIsInstance<IKSdkDataOpLocalDto>()
    }

    /** Reads a value with read on IO, again every interval while there is none, until timeout has passed. */
    internal suspend fun <T> getDataWithTimeout(timeout: Long, interval: Long, read: suspend () -> T?): T? =
        withContext(Dispatchers.IO) {
            // This works the same way as the list poll: with timeout 1000 and interval 250, a read
            // that keeps returning null runs five times before null is returned.
            var value = read()
            var elapsed = 0L
            while (value == null && elapsed < timeout) {
                delay(interval)
                elapsed += interval
                value = read()
            }
            value
        }

    internal fun repository(): AdDataRepository? = getAdDataRepository()

    /** The user's billing records from the SDK's store, read on IO; empty without a store. */
    suspend fun getListUserBilling(): List<UserBillingDetail> =
        getAdDataRepository()?.let { withContext(Dispatchers.IO) { it.FetchUserBillingSuspend(this) } } ?: emptyList()

    /**
     * Whether the splash's first ad has loaded, in the manager of the first ad's format. The
     * priority and reload flags the splash passes do not change the answer while the format
     * managers keep one first ad each.
     */
    suspend fun checkAvailableFirstAds(
        isHighPriority: Boolean = false,
        isReload: Boolean = false,
        isFirstOpen: Boolean = false,
        isLowPriority: Boolean = false
    ): Boolean =
        if (firstAdType != "open") AdManager.instance.isFirstAd else com.google.ik_sdk.ad2.AdManager.isFirstAd

    /**
     * Reads the first-ad config (without one, SplashFirstAdLoader reads it again after 1 s), then
     * loads the splash interstitial through LoadAdsCoroutine (the local list, polled for up to 3 s,
     * then the interstitial manager's first-ads load: the list's "inter" adapters of today, else the
     * interstitial config's "start" adapters), or the splash's open ad through the open-ad
     * manager's first-ads load (the local open-ad list of today, else the open config's "start"
     * adapters). A loaded first ad sets its manager's first-ad flag (FirstAdsLoadListener,
     * FirstAdsCallback), so the splash's next tick finds it through checkAvailableFirstAds.
     */
    fun loadSplashScreenAdCore(listener: AdLoadListener) {
        // Returns at once. The config is read first, and the listener is stored before
        // SplashFirstAdLoader.load runs, so a continueSplashLoad during or after that load finds
        // it. A later call replaces the stored listener.
        AdsUtils.launchBlock(scope) {
            firstAd = getAdDataRepository()?.getFirstAd()
            splashLoadListener = listener
            SplashFirstAdLoader.load(this@AdsManager, firstAdRef)
        }
    }

    /** The splash's first-ad load once its config is read: the first ad's format's first-ads load. */
    internal suspend fun continueSplashLoad() {
        // Without a stored splash listener, nothing loads.
        val listener = splashLoadListener ?: return
        // A null or non-"open" format takes the interstitial path.
        if (firstAdType != "open") {
            LoadAdsCoroutine(this, listener).run()
        } else {
            loadFirstAds(listener)
        }
    }

    fun showAppOpen(activity: Activity, screenId: String, callback: AdsCallback?) {
        // Returns at once; callback hears the outcome from AppOpenShowTask on scope.
        AdsUtils.launchBlock(scope) { AppOpenShowTask(callback, this@AdsManager, screenId, activity).show() }
    }

    /** A screen's interstitial show: its checks (premium, screen config, time gap, frequency) run in ShowInterstitialAdWorker. */
    fun showInterstitialAd(activity: Activity, screenId: String, callback: AdsCallback?) {
        // The custom-native flag is always false here; showInterstitialAdCoreCustom passes its own
        // showJetpack value.
        AdsUtils.launchBlock(scope) { ShowInterstitialAdWorker(callback, this@AdsManager, screenId, null, activity, false)() }
    }

    /**
     * The SDK's custom-native interstitial show ("ik_native_ct_it") over the top activity, with the
     * screen's checks of showInterstitialAd (ShowInterstitialAdWorker); without an activity nothing
     * shows.
     */
    fun showInterstitialAdCoreCustom(activity: Activity?, screenId: String, callback: AdsCallback?, showJetpack: Boolean) {
        // A null activity returns without launching anything, so callback is never answered.
        if (activity == null) return
        AdsUtils.launchBlock(scope) { ShowInterstitialAdWorker(callback, this@AdsManager, screenId, null, activity, showJetpack)() }
    }

    /** The first ad's interstitial show: its checks and outcome run in ShowInterstitialJob. */
    fun showInterstitialAdCore(
        enableGoBackGround: Boolean,
        sharedKey: String,
        contextRef: Activity,
        showListener: AdLoadErrorListener?
    ) {
        AdsUtils.launchBlock(scope) {
            // Returns at once; showListener is answered from ShowInterstitialJob on scope.
            ShowInterstitialJob(showListener, this@AdsManager, sharedKey, contextRef, enableGoBackGround).execute()
        }
    }

    /** The first ad's app-open show: its checks and outcome run in appOpenShowCoroutine. */
    fun showAppOpenAdCore(sharedKey: String, contextRef: Activity, showListener: AdLoadErrorListener?) {
        // Returns at once; showListener is answered from appOpenShowCoroutine on scope.
        AdsUtils.launchBlock(scope) { appOpenShowCoroutine(showListener, sharedKey, contextRef) }
    }
}
