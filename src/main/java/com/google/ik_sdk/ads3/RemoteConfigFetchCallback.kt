/*
 * Handles the outcome of a remote config fetch, and in every case first unregisters itself from
 * ListenerRemover. On success it logs the event and starts RemoteConfigLoader on the Default
 * dispatcher, with a continuation that carries the ads manager and the listener forward. On
 * failure or error it notifies the listener inside the manager's scope.
 */
package com.google.ik_sdk.ads3

import com.google.android.gms.tasks.Task
import com.dortalor.android.sdk.data.dto.pub.IKError
import com.google.ik_sdk.util.launchBlock
import com.google.ik_sdk.util.launchOn
import app.remoteconfig.FetchResultListener
import app.remoteconfig.ListenerRemover
import listener.RemoteConfigListener
import kotlinx.coroutines.Dispatchers

@Suppress("DEPRECATION")
class RemoteConfigFetchCallback(
    private val loader: AdsManager,
    private val callback: RemoteConfigListener
) : FetchResultListener {

    override fun onComplete(value: Task<*>) {
        // Errors during removal are swallowed, so the fetch result is still delivered.
        runCatching {
            ListenerRemover.removeListener(this)
        }
        if (value.isSuccessful) {
            val continuation = AdLoadContinuation(loader, callback)
            RemoteConfigHelper.trackRemoteEvent("getDataRemoteConfig", StartLog)
            RemoteConfigHelper.scope.launchOn(Dispatchers.Default, block = RemoteConfigLoader(continuation))
        } else {
            // An unsuccessful task is handed to TaskFailureNotifier to report to the listener.
            loader.scope.launchBlock(block = TaskFailureNotifier(callback, value))
        }
    }

    /**
     * The thrown exception is wrapped in IKError before the listener's onFail is called.
     */
    override fun onError(error: Exception) {
        runCatching {
            ListenerRemover.removeListener(this)
        }
        loader.scope.launchBlock {
            callback.onFail(IKError(error))
        }
    }
}
