/*
 * Builds a log line showing whether RemoteConfigHelper reports being initialized.
 */
package com.google.ik_sdk.ads3

internal object CacheStateLog : Function0<String> {
    override fun invoke() = "dataHasCache=${RemoteConfigHelper.isInitialized}"
}
