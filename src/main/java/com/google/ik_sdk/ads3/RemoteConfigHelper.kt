/*
 * Keeps SDK-wide remote config state in a singleton: a lazily created config instance, fetch and
 * update timestamps, status flags and an optional fetch listener. initialize runs three steps in
 * order. It runs the custom default loader, reads the default config JSON on the IO dispatcher,
 * and passes that JSON to loadConfig. fetchRemoteData registers the callback helper and starts a
 * fetch. It reports failures to fetchListener, then attaches an update listener. reportEvent and
 * trackRemote both delegate to trackRemoteEvent.
 */
package com.google.ik_sdk.ads3

import android.content.Context
import app.ads.AppContextHolder
import app.remoteconfig.ListenerRemover
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.ik_sdk.prefs.AsyncPrefs
import com.google.ik_sdk.util.getTopicId
import com.google.ik_sdk.util.AdLogger
import com.dortalor.android.sdk.data.dto.pub.IKError
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import listener.RemoteConfigListener
import org.json.JSONObject

internal object RemoteConfigHelper {
    /**
     * RemoteConfigProvider creates the instance on first access, and the result, null included, is
     * reused by later calls.
     */
    private val remoteConfigLazy = lazy(RemoteConfigProvider)
    var fetchTimeMillis: Long = 0L
    var cacheExpireTime: Long = 0L
    var isInitialized: Boolean = false
    var isActive: Boolean = false
    var isLoading: Boolean = false
    var isFetched: Boolean = false
    private var lastFetchTime: Long = 0L
    private var lastUpdateTime: Long = 0L
    /**
     * The SupervisorJob keeps one failing child coroutine from cancelling its siblings.
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private val helper = FirebaseRemoteCallback()

    var fetchListener: RemoteConfigListener? = null

    var dataMap: HashMap<Any?, Any?> = hashMapOf()

    fun getRemoteConfigInstance(): FirebaseRemoteConfig? = remoteConfigLazy.value

    fun getRemoteConfig(): FirebaseRemoteConfig? = getRemoteConfigInstance()

    /** Every key of the activated remote config with its value; none before the config starts. */
    val remoteConfigValues: Map<String, IKRemoteConfigValue>
        get() = getRemoteConfig()?.all?.mapValues { IKRemoteConfigValue(it.value) } ?: emptyMap()

    fun reportEvent(
        message: String,
        log: () -> Any?,
    ) = trackRemoteEvent(message, log)

    fun trackRemote(
        message: String,
        log: () -> Any?,
    ) = trackRemoteEvent(message, log)

    fun trackRemoteEvent(
        message: String,
        log: () -> Any?,
    ) {
        // log runs inside the LabeledLogger lambda, not here; a null result is printed as "null".
        AdLogger.log("remoteData", LabeledLogger(message) { log().toString() })
    }

    /** When the remote values were last read into the config store (the 30 s cooldown). */
    fun lastFetchTime(): Long = lastFetchTime

    fun saveFetchTime(time: Long) {
        lastFetchTime = time
    }

    /**
     * Returns the same field as lastFetchTime(); only setLastUpdateTime writes lastUpdateTime.
     */
    fun getLastConfigTime(): Long = lastFetchTime

    fun getLastUpdateTime(): Long = lastUpdateTime

    fun setLastUpdateTime(time: Long) {
        lastUpdateTime = time
    }

    suspend fun initialize(context: Context) {
        trackRemoteEvent("getDefaultXml", StartRunLog3)
        trackRemoteEvent("getDefaultXmlCustom", StartMessageProvider)
        // The custom loader finishes before the default JSON is read, and loadConfig receives that
        // JSON even when it is null.
        withContext(Dispatchers.Default) { defaultXmlCustomLoader() }
        val defaultConfig: JSONObject? = withContext(Dispatchers.IO) { DefaultConfigLoader(context).load() }
        withContext(Dispatchers.Default) { loadConfig(defaultConfig) }
    }

    // Returns true when the stored version code differs from the current one, storing the new value.
    suspend fun checkVersionChanged(): Boolean {
        val ctx = AppContextHolder.instance?.applicationContext
        // Without a context the version is "0", which still counts as changed against any other
        // stored string.
        val currentVersion = (ctx?.getTopicId() ?: 0L).toString()
        val saved = AsyncPrefs.getString("key_current_version_code")
        return if (saved != currentVersion) {
            AsyncPrefs.putString("key_current_version_code", currentVersion)
            true
        } else {
            false
        }
    }

    suspend fun fetchRemoteData() {
        trackRemoteEvent("getRemoteData", StartLogLambda)
        runCatching {
            // The start time is set first, so it is recorded even if registering the listener or
            // fetching throws.
            fetchTimeMillis = System.currentTimeMillis()
            ListenerRemover.addListener(helper)
            ListenerRemover.fetchConfig()
        }.onFailure { error ->
            trackRemoteEvent("getRemoteData", OnFailureMessage)
            fetchListener?.onFail(IKError(error))
        }
        // Runs whether the fetch succeeded or not; each call adds another new update listener.
        getRemoteConfigInstance()?.addOnConfigUpdateListener(RemoteConfigUpdateListener())
    }
}
