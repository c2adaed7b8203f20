/*
 * Sets a Remote Config settings builder to a minimum fetch interval of 300 seconds and a fetch
 * timeout of 30 seconds.
 */
package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class RemoteConfigSettingsInitializer : Function1<FirebaseRemoteConfigSettings.Builder, Unit> {

    override fun invoke(p1: FirebaseRemoteConfigSettings.Builder) {
        val builder = p1
        builder.setMinimumFetchIntervalInSeconds(300)
        builder.setFetchTimeoutInSeconds(30)
    }

    companion object {

        val INSTANCE: RemoteConfigSettingsInitializer = RemoteConfigSettingsInitializer()

    }
}
