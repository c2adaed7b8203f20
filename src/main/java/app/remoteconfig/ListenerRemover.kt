/*
 * Keeps process-wide Remote Config state: a lazily obtained FirebaseRemoteConfig, the fetch result
 * listeners that fetchRemoteConfigJob notifies, and a config map that saveRemoteConfigJob
 * serializes. fetchConfig runs the fetch on the Default dispatcher, and listeners are added once
 * and removed singly or all together.
 */
package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ListenerRemover {
    /**
     * Holds null if getInstance throws, and the result is cached either way.
     */
    val remoteConfigLazy: Lazy<FirebaseRemoteConfig?> = lazy { runCatching { FirebaseRemoteConfig.getInstance() }.getOrNull() }
    val listeners: MutableList<FetchResultListener> = ArrayList<FetchResultListener>()
    val configData: HashMap<String, Any> = HashMap<String, Any>()

    fun addListener(callback: FetchResultListener) {
        if (!listeners.contains(callback)) {
            listeners.add(callback)
        }
    }

    suspend fun fetchConfig() {
        withContext(Dispatchers.Default) {
            fetchRemoteConfigJob()
        }
    }

    fun getRemoteConfig(): FirebaseRemoteConfig? {
        return remoteConfigLazy.value
    }

    /** Drops every fetch listener (DeferredInit). */
    fun remove() {
        runCatching {
            listeners.clear()
        }
    }

    fun removeListener(callback: FetchResultListener) {
        if (listeners.contains(callback)) {
            runCatching {
                listeners.remove(callback)
            }
        }
    }
}
