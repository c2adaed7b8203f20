/*
 * Wraps a RemoteConfigListener as a no-argument function. Invoking it hands
 * SuccessCallbackTask.run(callback) to the loader's scope through launchBlock.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.util.launchBlock
import listener.RemoteConfigListener

/**
 * The completion of the remote config load that RemoteConfigFetchCallback starts: the listener
 * hears the config values on the loader's scope.
 */
internal class AdLoadContinuation(
    private val loader: AdsManager,
    private val callback: RemoteConfigListener
) : () -> Unit {
    override fun invoke() {
        loader.scope.launchBlock { SuccessCallbackTask.run(callback) }
    }
}
