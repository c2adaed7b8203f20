/*
 * Runs after a remote config fetch. It saves the cache on the Default dispatcher, notifies
 * first-ad success on Main and records the update tag. It then launches loadRemoteConfig unless a
 * load is already marked as in progress.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.util.launchOn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RemoteConfigFetcher {

    suspend fun fetch() {
        withContext(Dispatchers.Default) { remoteConfigCacheSaver() }
        
        withContext(Dispatchers.Main) { notifyFirstAdSuccess() }
        
        val firebaseRemoteConfig = RemoteConfigHelper.getRemoteConfig()
        // Without a remote config the tag becomes empty.
        AdConfigHolder.lastTag = firebaseRemoteConfig?.getString("update_app_config") ?: ""
        
        RemoteConfigHelper.trackRemoteEvent("FirebaseRemoteCallback", OnFetchCompleteLog)
        
        // Returns early while isLoading is set.
        if (RemoteConfigHelper.isLoading) return
        
        RemoteConfigHelper.isLoading = true
        RemoteConfigHelper.trackRemoteEvent("getDataRemoteConfig", StartLog)
        RemoteConfigHelper.scope.launchOn(Dispatchers.Default) { loadRemoteConfig(null) }
        RemoteConfigHelper.isLoading = false
    }
}
