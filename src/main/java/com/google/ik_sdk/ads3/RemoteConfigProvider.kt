/*
 * Returns the default Firebase Remote Config instance on each call, so callers can take it as a
 * plain function.
 */
package com.google.ik_sdk.ads3

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig

internal object RemoteConfigProvider : () -> FirebaseRemoteConfig {
    override fun invoke(): FirebaseRemoteConfig = Firebase.remoteConfig
}
