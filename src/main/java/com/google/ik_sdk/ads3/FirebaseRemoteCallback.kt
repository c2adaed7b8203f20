/*
 * Handles the outcome of a remote config fetch. A failed task is logged, and it is reported to the
 * fetch listener only while RemoteConfigHelper is active. A successful task launches a new
 * RemoteConfigFetcher in the helper's scope. onError logs the error and passes it to any set fetch
 * listener without the active check.
 */
package com.google.ik_sdk.ads3

import app.remoteconfig.FetchResultListener
import com.google.android.gms.tasks.Task
import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.data.dto.pub.IKError

internal class FirebaseRemoteCallback : FetchResultListener {
    override fun onComplete(value: Task<*>) {
        if (!value.isSuccessful()) {
            RemoteConfigHelper.trackRemoteEvent("FirebaseRemoteCallback", FailMessageProvider)
            if (RemoteConfigHelper.isActive) {
                RemoteConfigHelper.fetchListener?.onFail(IKError(value.getException()))
            }
        } else {
            RemoteConfigHelper.trackRemoteEvent("FirebaseRemoteCallback", OnCompleteLogMessage)
            // The fetch runs asynchronously, so onComplete returns before the new data is
            // processed.
            AdsUtils.launchBlock(
                RemoteConfigHelper.scope
            ) {
                RemoteConfigFetcher().fetch()
            }
        }
    }

    override fun onError(error: Exception) {
        RemoteConfigHelper.trackRemoteEvent("FirebaseRemoteCallback", ErrorLogMessage(error))
        RemoteConfigHelper.fetchListener?.onFail(IKError(error))
    }
}
