/*
 * One-shot listener for a remote config fetch: it unregisters itself on completion or error and,
 * after a successful task, starts ads-time cache loading and a remote config load in the helper's
 * scope.
 */
package com.google.ik_sdk.ads3

import com.google.android.gms.tasks.Task
import com.google.ik_sdk.util.AdsUtils
import app.remoteconfig.FetchResultListener
import app.remoteconfig.ListenerRemover
import kotlinx.coroutines.Dispatchers

internal class RemoteConfigFetchListener : FetchResultListener {
    override fun onComplete(value: Task<*>) {
        // Removal failures are ignored so the result is still handled.
        runCatching {
            ListenerRemover.removeListener(this)
        }

        RemoteConfigHelper.trackRemoteEvent("checkUpdateRemoteConfig", RemoteConfigUpdateLog(value))
        // An unsuccessful task is only logged; nothing is loaded.
        if (value.isSuccessful) {
            val scope = RemoteConfigHelper.scope
            AdsUtils.launchBlock(scope) {
                CacheAdsTimeLoader().load()
            }
            RemoteConfigHelper.trackRemoteEvent("getDataRemoteConfig", StartLog)
            AdsUtils.launchOn(scope, Dispatchers.Default) { loadRemoteConfig(null) }
        }
    }

    override fun onError(error: Exception) {
        RemoteConfigHelper.trackRemoteEvent("checkUpdateRemoteConfig", ErrorLogMessage(error))
        runCatching {
            ListenerRemover.removeListener(this)
        }
    }
}
