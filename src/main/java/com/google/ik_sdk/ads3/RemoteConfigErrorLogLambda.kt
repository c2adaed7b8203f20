package com.google.ik_sdk.ads3

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

/**
 * Supplies, when invoked, a log message with the Remote Config exception's message after
 * "onError".
 */
internal class RemoteConfigErrorLogLambda(private val error: FirebaseRemoteConfigException) : Function0<String> {
    override fun invoke(): String = "onError ${error.message}"
}
