package com.google.ik_sdk.ads3

import com.google.ik_sdk.util.launchOn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class RemoteConfigFetcher {

    suspend fun fetch() {
        withContext(Dispatchers.Default, ConfigWarmupJob())
        
        withContext(Dispatchers.Main, ConfigApplyJob())
        
        val firebaseRemoteConfig = RemoteConfigHelper.getRemoteConfig()
        // Falls back to an empty tag when remote config is unavailable.
        AdapterConfigHolder.lastTag = firebaseRemoteConfig?.getString("update_app_config") ?: ""
        
        RemoteConfigHelper.logStep("FirebaseRemoteCallback", OnFetchCompleteLog)
        
        // Skips launching a second loader while one is marked as loading.
        if (RemoteConfigHelper.isLoading) return
        
        RemoteConfigHelper.isLoading = true
        RemoteConfigHelper.logStep("getDataRemoteConfig", StartLog)
        RemoteConfigHelper.scope.launchOn(Dispatchers.Default, RemoteConfigLoader(null))
        // The flag is cleared right after launch, not after the loader finishes, so it only guards
        // this short window.
        RemoteConfigHelper.isLoading = false
    }
}
