package com.google.ik_sdk.ads3

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.ik_sdk.util.launchOn
import kotlinx.coroutines.Dispatchers

/**
 * Listens for remote config changes; errors are only logged, never retried here.
 */
internal class RemoteConfigUpdateListener : ConfigUpdateListener {
    override fun onError(error: FirebaseRemoteConfigException) {
        RemoteConfigHelper.showLog("addUpdateConfigCallback", RemoteConfigErrorLogLambda(error))
    }

    override fun onUpdate(configUpdate: ConfigUpdate) {
        RemoteConfigHelper.showLog("addUpdateConfigCallback", UpdateMessage)
        RemoteConfigHelper.showLog("onUpdateRemoteConfig", StartRunMessage)
        // Handling moves to the Default dispatcher so the listener callback returns without doing
        // the parsing and saving itself.
        RemoteConfigHelper.coroutineScope.launchOn(Dispatchers.Default, ConfigUpdateHandler(configUpdate))
    }
}
