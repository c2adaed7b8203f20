/*
 * Receives remote config update events. Errors are only logged, while each update is logged and
 * then handed to ConfigUpdateHandler in a coroutine on RemoteConfigHelper's scope, so onUpdate
 * returns without waiting for the handling.
 */
package com.google.ik_sdk.ads3

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.ik_sdk.util.launchOn
import kotlinx.coroutines.Dispatchers

internal class RemoteConfigUpdateListener : ConfigUpdateListener {
    override fun onError(error: FirebaseRemoteConfigException) {
        RemoteConfigHelper.trackRemoteEvent("addUpdateConfigCallback", RemoteConfigErrorLogLambda(error))
    }

    override fun onUpdate(configUpdate: ConfigUpdate) {
        RemoteConfigHelper.trackRemoteEvent("addUpdateConfigCallback", UpdateMessage)
        RemoteConfigHelper.trackRemoteEvent("onUpdateRemoteConfig", StartRunMessage)
        // The handling runs on the Default dispatcher rather than inside the callback itself.
        RemoteConfigHelper.scope.launchOn(Dispatchers.Default) {
            with(ConfigUpdateHandler(configUpdate)) { handle() }
        }
    }
}
