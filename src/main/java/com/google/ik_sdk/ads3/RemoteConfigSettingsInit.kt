/*
 * Configures Firebase Remote Config so it fetches at most once every five minutes and each fetch
 * times out after thirty seconds.
 */
package com.google.ik_sdk.ads3

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object RemoteConfigSettingsInit : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
        builder.minimumFetchIntervalInSeconds = 5 * 60L
        builder.fetchTimeoutInSeconds = 30L
    }
}
