/*
 * Holds the shared machinery of one network's loader for one ad format. Subclasses supply
 * loadCoreAd, which asks the network for one unit and reports once to an AdLoadCallback. The
 * loadAd variants, handleResponse and reloadAd wrap that call in an AdResponse, await the outcome,
 * and hand a loaded ad to cacheAd. cacheAd keeps the pool (loadedAds) sorted under lock, and the
 * readiness checks, selection, removal and show all read the pool under that same mutex; the
 * backup list follows the same pattern under backupLock. load records the last request in
 * lastLoad, so the runLoad, runReload and runShow tasks can repeat it later in taskScope.
 */
package com.google.ik_sdk.loader

import android.app.Activity
import android.content.Context
import app.ads.AppContextHolder
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdLoadCallback
import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.callback.AdNetworkCallback
import com.google.ik_sdk.analytics.AdTracker
import com.google.ik_sdk.util.AdLogger
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * One network's loader for one format: it asks the network for the units of an adapter config,
 * from the highest adPriority down, and keeps the ads that load in a pool until they are shown.
 * A subclass asks its network for one unit in loadCoreAd and reports through the AdLoadCallback.
 */
abstract class AdLoader2(val adNetwork: AdNetwork) {
    /** The loaded ads not yet shown. */
    val loadedAds: MutableList<IKSdkBaseLoadedAd> = mutableListOf()

    /** The backup ads beside the pool, kept for a show when the pool has none. */
    val backupAds: MutableList<IKSdkBaseLoadedAd> = mutableListOf()
    /**
     * Guards loadedAds; each read or change of the pool made in this class holds this mutex
     * through withLock.
     */
    val lock = Mutex()

    /** The lock of the backup list, as lock is the pool's. */
    val backupLock = Mutex()

    /** True while a load of this loader runs. */
    @Volatile
    var isLoading: Boolean = false
        /**
         * Changed only through setLoading.
         */
        private set

    fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    /** The key this loader's ads and events go under, e.g. "reward_admob". */
    abstract fun getAdKey(): String

    /** The format this loader serves, e.g. "reward". */
    abstract fun getAdType(): String

    /**
     * Log entries go under the ad key, so entries from different loaders of one format can be told
     * apart.
     */
    val logTag: String
        get() = getAdKey()

    /**
     * loaderOf matches this name against an adapter's adNetwork, and the tracking calls report it
     * as the network.
     */
    fun adNetworkName(): String = adNetwork.value

    /** The network's name, as the MAX native loader reports its events under. */
    val adTypeName: String
        get() = adNetworkName()

    fun logMessage(message: String) {
        AdLogger.log(logTag) { message }
    }

    fun logError(message: String) {
        AdLogger.logError(logTag) { message }
    }

    /** Asks the network for one unit; the outcome reaches adResultCallback once. */
    abstract suspend fun loadCoreAd(
        scope: CoroutineScope, context: Context, adUnitDto: IKAdUnitDto, keySdk: String, typeAds: String,
        adPriority: Int, adViewSize: IKSdkViewSize, enableTimeOut: Boolean, adResultCallback: AdLoadCallback
    )

    /** Tracks a unit's load (the time it took and its priority). */
    fun trackLoadSuccess(startTime: Long, priority: Int, adUnitId: String, scriptName: String, adUUID: String) =
        AdTracker.trackAdLoad(startTime, priority, getAdType(), adUnitId, adNetworkName(), "loaded", adUUID, "script_name" to scriptName)

    /** Tracks a unit's failed load (the time it took, its priority and the error). */
    fun trackLoadFail(startTime: Long, priority: Int, adUnitId: String, scriptName: String, message: String, code: String) =
        AdTracker.trackAdLoad(
            startTime, priority, getAdType(), adUnitId, adNetworkName(), "load_failed", "",
            "script_name" to scriptName, "message" to message, "error_code" to code
        )

    /**
     * Shows the best of this loader's ads on the activity for screen; the listener hears the show's
     * events. A format's network loader with a full-screen show overrides this; the others have no
     * ad to show.
     */
    open fun show(scope: CoroutineScope, activity: Activity, screen: String, listener: AdEventListener) {
        // The base loader has no ad it can display, so the listener gets a network error instead
        // of a show.
        listener.onNetworkError(adNetworkName(), screen, getAdType(), IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
    }

    /** show for a show that tracks its events under scriptName; a loader that tracks none shows as show does. */
    open fun show(scope: CoroutineScope, activity: Activity, screen: String, scriptName: String, listener: AdEventListener) =
        show(scope, activity, screen, listener)

    /** An ad loaded more than expireHours ago may no longer be shown. */
    fun isExpired(expireHours: Int, lastTimeLoaded: Long): Boolean =
        System.currentTimeMillis() - lastTimeLoaded > expireHours * 3_600_000L

    /**
     * An ad counts as usable only when it still has a network object, is not marked removed, and
     * is within its age limit. The readiness checks, pruning and takeLoadedAd all build on this
     * test.
     */
    internal fun isUsable(ad: IKSdkBaseLoadedAd, expireHours: Int): Boolean =
        ad.loadedAd != null && !ad.isRemove && !isExpired(expireHours, ad.lastTimeLoaded)

    /**
     * True when the pool already holds enough usable ads of at least adPriority (cacheSize, at
     * least one), so a load of that unit would only add a spare.
     */
    suspend fun checkCurrentAd(adPriority: Int, cacheSize: Int, expireHours: Int): Boolean = lock.withLock {
        // For example, a cacheSize of 0 is raised to 1, so one usable ad at priority 3 satisfies a
        // check at priority 2 or 3 but not one at 4.
        loadedAds.count { isUsable(it, expireHours) && it.adPriority >= adPriority } >= maxOf(cacheSize, 1)
    }

    /**
     * True when a usable ad can be shown. Expired and used-up ads are dropped from the pool first,
     * unless useCache asks to keep the pool as it is.
     */
    suspend fun isAdReady(useCache: Boolean, expireHours: Int): Boolean {
        // With useCache the pool is left untouched, and only the answer below skips the unusable
        // ads.
        if (!useCache) {
            prepareAds(loadedAds, expireHours, lock)
        }
        // The pruning and this check take the lock separately, so another coroutine may change the
        // pool between them.
        return lock.withLock { loadedAds.any { isUsable(it, expireHours) } }
    }

    /** Drops the ads of the list that can no longer be shown (used up or expired). */
    suspend fun prepareAds(ads: MutableList<IKSdkBaseLoadedAd>, expireHours: Int, lock: Mutex) {
        // The lock comes from the caller, so the same pruning serves both the pool with lock and
        // the backup list with backupLock.
        lock.withLock { ads.removeAll { !isUsable(it, expireHours) } }
    }

    /** Takes the given ads out of the list, under the list's lock. */
    suspend fun removeAds(ads: MutableList<IKSdkBaseLoadedAd>, remove: Set<IKSdkBaseLoadedAd>, lock: Mutex) {
        lock.withLock { ads.removeAll(remove) }
    }

    /** Runs pick over the list under the list's lock (e.g. SortAdsByPriority) and gives its answer. */
    suspend fun <R> select(ads: MutableList<IKSdkBaseLoadedAd>, lock: Mutex, pick: (MutableList<IKSdkBaseLoadedAd>) -> R): R =
        lock.withLock { pick(ads) }

    /** The first ad of the list (a pool kept highest adPriority first), under the list's lock. */
    suspend fun select(ads: MutableList<IKSdkBaseLoadedAd>, lock: Mutex): IKSdkBaseLoadedAd? =
        lock.withLock { ads.firstOrNull() }

    /** The ad of the list that priority ranks highest, under the list's lock. */
    @JvmName("selectBy")
    suspend fun select(ads: MutableList<IKSdkBaseLoadedAd>, lock: Mutex, priority: (IKSdkBaseLoadedAd) -> Int): IKSdkBaseLoadedAd? =
        lock.withLock { ads.maxByOrNull(priority) }

    /** All the ads of the list, under the list's lock. */
    suspend fun fetchAll(ads: MutableList<IKSdkBaseLoadedAd>, lock: Mutex): List<IKSdkBaseLoadedAd> =
        lock.withLock { ads.toList() }

    /** Takes an ad handed out for a show out of the pool (storeShowAd: out of the backup list). */
    suspend fun storeAd(ad: IKSdkBaseLoadedAd) = removeAds(loadedAds, setOf(ad), lock)

    /**
     * Removal goes by equality with the given ad, so an ad that is not in the backup list leaves
     * it unchanged.
     */
    suspend fun storeShowAd(ad: IKSdkBaseLoadedAd) = removeAds(backupAds, setOf(ad), backupLock)

    /** Empties the list under its lock. */
    suspend fun clearAds(lock: Mutex, ads: MutableList<IKSdkBaseLoadedAd>) = select(ads, lock, ClearListAction)

    /** Wraps the network's ad object for the pool: its unit, priorities and tracking fields. */
    fun createLoadedAd(showPriority: Int, loadedAd: Any?, adUnit: IKAdUnitDto): IKSdkBaseLoadedAd =
        IKSdkBaseLoadedAd(adUnit.adUnitId, loadedAd, adUnit.adPriority ?: 0, showPriority).also {
            // Stamped the same way cacheAd stamps an ad; lastTimeLoaded starts the clock that
            // isExpired measures.
            it.adNetwork = adNetworkName()
            it.adFormat = getAdType()
            it.lastTimeLoaded = System.currentTimeMillis()
        }

    /** Keeps a loaded ad for showing, stamped with its network, format and load time. */
    suspend fun cacheAd(ad: IKSdkBaseLoadedAd): Unit = lock.withLock {
        // The stamp is set again here, so an ad's age counts from when it entered the pool rather
        // than from when it was wrapped.
        ad.adNetwork = adNetworkName()
        ad.adFormat = getAdType()
        ad.lastTimeLoaded = System.currentTimeMillis()
        loadedAds.add(ad)
        // The pool is sorted after each insert, because select and takeLoadedAd treat the first
        // matching entry as the best ad.
        SortAdsByPriority(loadedAds)
    }

    /**
     * Loads the adapter's units one after another, highest adPriority first, until one loads; the
     * listener hears onAdLoaded once, or the last unit's error (NO_DATA_TO_LOAD_AD without units).
     */
    open fun loadAd(
        coroutineScope: CoroutineScope, context: Context, adapterDto: IKAdapterDto, loadAdListener: AdLoadListener
    ) {
        // All the work runs in the launched coroutine, so loadAd returns before any unit is asked.
        coroutineScope.launch {
            // Units without a priority rank as 0. For example, priorities 5, null and 2 are tried
            // in the order 5, 2, null.
            val units = adapterDto.adData.orEmpty().sortedByDescending { it.adPriority ?: 0 }
            if (units.isEmpty()) {
                loadAdListener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
                return@launch
            }
            // Starts as NO_DATA_TO_LOAD_AD, so the final failure report always carries some error.
            var lastError = IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD)
            for (unit in units) {
                val result = AdResponse()
                // loadCoreAd gets this launched coroutine as its scope, a zero view size and the
                // timeout flag set to true.
                loadCoreAd(
                    this, context, unit, getAdKey(), getAdType(), unit.adPriority ?: 0,
                    IKSdkViewSize(0, 0), true, result
                )
                // Suspends until the subclass reports, so the units run strictly one after
                // another; the next unit is asked only after this one answered.
                val loaded = result.await()
                if (loaded != null) {
                    cacheAd(loaded)
                    loadAdListener.onAdLoaded()
                    return@launch
                }
                // Each failed unit overwrites the stored error, so after the loop the listener
                // hears the last unit's error.
                result.error?.let { lastError = it }
            }
            loadAdListener.onAdLoadFail(lastError)
        }
    }

    /**
     * Asks the network for one unit at priority, for the screen positionName; the outcome reaches
     * loadListener once, which keeps the ad. The callers ask with no timeout, adId or preload of
     * their own (null, null, false): the network's own load time-out applies.
     */
    fun loadAd(
        scope: CoroutineScope, ctx: Context, adIdDto: IKAdUnitDto, positionName: String, timeout: Long?,
        priority: Int, adId: String?, allowPreload: Boolean, loadListener: AdLoadCallback
    ) {
        // The log prints the unit's own adPriority, which may differ from the priority argument
        // passed to loadCoreAd.
        logMessage("loadAd $positionName p=${adIdDto.adPriority}")
        scope.launch {
            // The call runs in a child of scope, so loadAd returns at once and the outcome arrives
            // only through loadListener.
            loadCoreAd(this, ctx, adIdDto, getAdKey(), getAdType(), priority, IKSdkViewSize(0, 0), true, loadListener)
        }
    }

    /**
     * loadAd of one unit under networkKey (e.g. "load_admob") for a caller that hears the outcome
     * through an AdNetworkCallback: loaded (a pool already full counts as loaded) or the error.
     */
    fun loadAd(
        scope: CoroutineScope, context: Context, adUnit: IKAdUnitDto, priority: Int, networkKey: String,
        callback: AdNetworkCallback?
    ) = loadAd(scope, context, adUnit, networkKey, null, priority, null, false, SingleAdLoadListener<Any>(this, callback, scope))

    /**
     * The backup load of one unit at priority (LoadBackupAdCoroutine: not while the pool holds
     * enough), its outcome to listener; scriptName names the show the backup is for.
     */
    suspend fun loadAd(
        priority: Int, context: Context, adUnit: IKAdUnitDto, listener: AdLoadListener?, scriptName: String,
        scope: CoroutineScope
    ) = LoadBackupAdCoroutine(
        this, adUnit, Ref.ObjectRef<AdLoadListener?>().also { it.element = listener }, scope, context, scriptName, priority
    )

    /** loadAd of an adapter's units, for a caller in a coroutine. */
    suspend fun requestAdapter(
        coroutineScope: CoroutineScope, context: Context, adapterDto: IKAdapterDto, loadAdListener: AdLoadListener
    ) = loadAd(coroutineScope, context, adapterDto, loadAdListener)

    /** loadAd with the application's context, for the format managers that hold no context. */
    open fun load(coroutineScope: CoroutineScope, adapterDto: IKAdapterDto, adLoadListener: AdLoadListener) {
        // Recorded before the context check, so runLoad can repeat even a request that failed
        // because no context was available.
        lastLoad = adapterDto to adLoadListener
        // The application context comes from the global holder. Without one the listener fails at
        // once with CONTEXT_NOT_VALID and nothing is launched.
        val context = AppContextHolder.instance
        if (context == null) {
            adLoadListener.onAdLoadFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
            return
        }
        loadAd(coroutineScope, context, adapterDto, adLoadListener)
    }

    /** The one outcome of a unit's load: the loaded ad, or the error. */
    class AdResponse : AdLoadCallback {
        /**
         * A CompletableDeferred completes only once, so only the network's first report reaches
         * await.
         */
        private val outcome = CompletableDeferred<IKSdkBaseLoadedAd?>()
        var error: IKAdError? = null

        override fun onAdError(message: String, error: IKAdError) {
            this.error = error
            outcome.complete(null)
        }

        override fun onAdLoadedData(message: String, data: IKSdkBaseLoadedAd?) {
            // A success report without data is turned into a failure with NO_DATA_TO_LOAD_AD, so
            // callers only need to test await's result for null.
            if (data == null) error = IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD)
            outcome.complete(data)
        }

        suspend fun await(): IKSdkBaseLoadedAd? = outcome.await()
    }

    /** Keeps an ad that a unit's load answered with (none when the load gave no ad). */
    suspend fun processLoadedAd(ad: IKSdkBaseLoadedAd?) {
        if (ad != null) cacheAd(ad)
    }

    /** Takes an ad out of the pool and lets go of it (marked used up, its view out of its frame). */
    suspend fun disposeAd(ad: IKSdkBaseLoadedAd) {
        // The ad leaves the pool under the lock before the widget code releases it, so no reader
        // of the pool can pick it up during the release.
        lock.withLock { loadedAds.remove(ad) }
        IKWidgetAdViewCore.destroyAd(ad)
    }

    /** The best of the pool's usable ads (loaded no more than expireHours ago), taken out of it; the others stay. */
    suspend fun takeLoadedAd(expireHours: Int): IKSdkBaseLoadedAd? =
        lock.withLock { loadedAds.firstOrNull { isUsable(it, expireHours) }?.also { loadedAds.remove(it) } }

    /** The scope that this loader's deferred tasks (DeferredLoadTask, DeferredReloadTask, DeferredShowTask) run in. */
    val taskScope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /** The last adapter load asked of this loader through load (the adapter and its listener), which runLoad asks again. */
    @Volatile
    var lastLoad: Pair<IKAdapterDto, AdLoadListener>? = null

    /** A show that waits for this loader's ad: the activity, screen and listener that runShow shows to. */
    class ShowRequest(val activity: Activity, val screen: String, val listener: AdEventListener)

    /**
     * Set by a caller that is waiting for an ad. runShow reads and clears it, so each request is
     * shown at most once.
     */
    @Volatile
    var pendingShow: ShowRequest? = null

    /** Asks the last adapter load again (DeferredLoadTask); isRetry only marks the log. */
    fun runLoad(isRetry: Boolean) {
        // Without a recorded load, runLoad does nothing.
        val (adapter, listener) = lastLoad ?: return
        logMessage("runLoad retry=$isRetry")
        // The repeated load runs in taskScope, not in the scope of the original request.
        load(taskScope, adapter, listener)
    }

    /** Empties the pool and asks the last adapter load again (DeferredReloadTask). */
    fun runReload(isRetry: Boolean) {
        taskScope.launch {
            // The pool is emptied before the load, and both run in order within one coroutine, so
            // the clear cannot remove the newly loaded ad.
            flushAds(this@AdLoader2, lock, loadedAds)
            runLoad(isRetry)
        }
    }

    /** Shows the pool's ad to the show that waits for one (DeferredShowTask), once. */
    fun runShow(isRetry: Boolean) {
        val request = pendingShow ?: return
        // Cleared before the launch, so a second runShow call finds nothing even if the first show
        // has not started yet.
        pendingShow = null
        logMessage("runShow retry=$isRetry")
        taskScope.launch { showAd(request) }
    }

    /** Drops the pool's used-up ads (no ad object left, or marked removed) under its lock. */
    suspend fun prepare() {
        // Unlike prepareAds, this does not check an ad's age, so expired ads stay in the pool.
        lock.withLock { loadedAds.removeAll { it.loadedAd == null || it.isRemove } }
    }

    /**
     * Shows on the request's activity through show once the pool holds an ad after prepare; with
     * none the request's listener hears NOT_VALID_ADS_TO_SHOW.
     */
    suspend fun showAd(request: ShowRequest) {
        prepare()
        // Only whether the pool is empty is checked here; the overriding show decides which ad it
        // takes.
        if (select(loadedAds, lock) == null) {
            request.listener.onNetworkError(adNetworkName(), request.screen, getAdType(), IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
            return
        }
        // The show runs in taskScope, not in the scope the request came from.
        show(taskScope, request.activity, request.screen, request.listener)
    }

    /** Lets go of an ad of the pool and loads its unit again in its place. */
    suspend fun refreshAd(ad: IKSdkBaseLoadedAd) {
        // The old ad is disposed before the reload, so it cannot be shown while its replacement
        // loads.
        disposeAd(ad)
        reloadAd(ad)
    }

    /** Loads an ad's unit again at the ad's priority and keeps what it answers with in the pool. */
    suspend fun reloadAd(ad: IKSdkBaseLoadedAd) {
        // Without an application context, no reload is tried and the disposed ad is not replaced.
        val context = AppContextHolder.instance ?: return
        val response = AdResponse()
        // The unit is rebuilt from only the ad's unit id and priority, and the load runs in
        // taskScope.
        loadCoreAd(
            taskScope, context, IKAdUnitDto(ad.unitId, ad.adPriority), getAdKey(), getAdType(), ad.adPriority,
            IKSdkViewSize(0, 0), true, response
        )
        // A failed reload leaves the pool without a replacement.
        processLoadedAd(response.await())
    }

    /**
     * Loads one unit for screenId and keeps its ad; a unit that fails or does not answer within
     * timeoutMillis is asked once more. True once the pool got the unit's ad.
     */
    suspend fun loadAdWithRetry(
        scope: CoroutineScope, context: Context, screenId: String, adUnit: IKAdUnitDto, timeoutMillis: Int
    ): Boolean {
        // At most two attempts are made. For example, a timeoutMillis of 3000 allows up to about
        // six seconds in all.
        repeat(2) {
            logMessage("loadAd $screenId p=${adUnit.adPriority}")
            // Each attempt gets a fresh deferred, so a late answer to the first attempt completes
            // only the first one's deferred and does not count for the second.
            val loaded = CompletableDeferred<Boolean>()
            // On timeout the block is cancelled and answer is null, while a failed load gives
            // false. Both lead to the second attempt, and only true ends the loop early.
            val answer = withTimeoutOrNull(timeoutMillis.toLong()) {
                handleResponse(this@AdLoader2, scope, context, adUnit, LoadResultCallback(loaded), adUnit.adPriority ?: 0)
                loaded.await()
            }
            if (answer == true) return true
        }
        return false
    }

    companion object {
        /** Empties the loader's list (its pool or backup list) under the list's lock. */
        @JvmStatic
        suspend fun flushAds(loader: AdLoader2, lock: Mutex, ads: MutableList<IKSdkBaseLoadedAd>) {
            loader.clearAds(lock, ads)
        }

        /**
         * Loads one unit at priority and hands its response to listener: loaded (the ad kept in the
         * pool), or the unit's error.
         */
        @JvmStatic
        suspend fun handleResponse(
            loader: AdLoader2, scope: CoroutineScope, context: Context, adUnit: IKAdUnitDto, listener: AdLoadListener,
            priority: Int
        ) {
            // Uses the same await pattern as loadAd's unit loop, but for a single unit, and the
            // listener is told either way.
            val response = AdResponse()
            loader.loadCoreAd(
                scope, context, adUnit, loader.getAdKey(), loader.getAdType(), priority, IKSdkViewSize(0, 0), true, response
            )
            val ad = response.await()
            if (ad != null) {
                loader.cacheAd(ad)
                listener.onAdLoaded()
            } else {
                // The fallback error covers a response that completed without an error being set.
                listener.onAdLoadFail(response.error ?: IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            }
        }

        /**
         * Filters under the caller's lock and returns a new list, so the caller can use the result
         * after the lock is released.
         */
        @JvmStatic
        suspend fun filterAds(
            loader: AdLoader2, ads: List<IKSdkBaseLoadedAd>, lock: Mutex, predicate: (IKSdkBaseLoadedAd) -> Boolean
        ): List<IKSdkBaseLoadedAd> = lock.withLock { ads.filter(predicate) }

        /**
         * Returns the first match under the given lock, or null when no ad matches.
         */
        @JvmStatic
        suspend fun findAd(
            loader: AdLoader2, ads: List<IKSdkBaseLoadedAd>, lock: Mutex, predicate: (IKSdkBaseLoadedAd) -> Boolean
        ): IKSdkBaseLoadedAd? = lock.withLock { ads.firstOrNull(predicate) }

        /**
         * The ads of a loader that can still be shown (loaded no more than expireHours ago, not used
         * up); remove takes them out of the pool (they are about to be shown).
         */
        @JvmStatic
        suspend fun loadedAds(expireHours: Int, loader: AdLoader2, remove: Boolean): List<IKSdkBaseLoadedAd> =
            loader.lock.withLock {
                // For example, with ad A usable, ad B expired and remove true, A is returned and
                // taken out while B stays in the pool.
                val ads = loader.loadedAds.filter { loader.isUsable(it, expireHours) }
                // Filtering and removal happen under one hold of the lock, so no other coroutine
                // can take the same ads between the two steps.
                if (remove) loader.loadedAds.removeAll(ads)
                ads
            }
    }
}

/**
 * The trimmed unit id that a network's loader asks its network for, or null once adResultCallback has heard why
 * there is none: a blank unit, or a pool that already holds enough ads of the unit's priority (loaded
 * within expireHours).
 */
suspend fun AdLoader2.unitToLoad(adUnitDto: IKAdUnitDto, adResultCallback: AdLoadCallback, expireHours: Int = 8): String? {
    // The id is trimmed first, so a unit id made only of spaces is rejected like a missing one,
    // and the network gets the trimmed id.
    val adUnitId = adUnitDto.adUnitId?.trim()
    if (adUnitId.isNullOrBlank()) {
        // The callback hears the reason before the null return, so a subclass that gets null only
        // needs to stop.
        adResultCallback.onAdError(logTag, IKAdError(IKSdkErrorCode.UNIT_AD_NOT_VALID))
        logMessage("loadCoreAd unit empty")
        return null
    }
    // A missing priority counts as 0, and a missing cacheSize as 0, which checkCurrentAd raises to
    // 1.
    if (checkCurrentAd(adUnitDto.adPriority ?: 0, adUnitDto.cacheSize ?: 0, expireHours)) {
        adResultCallback.onAdError(logTag, IKAdError(IKSdkErrorCode.READY_CURRENT_AD))
        logMessage("loadCoreAd an ad ready")
        return null
    }
    return adUnitId
}
