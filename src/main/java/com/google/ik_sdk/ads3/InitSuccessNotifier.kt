/*
 * Passes dataMap to the fetch listener's onSuccess; null when no listener.
 */
package com.google.ik_sdk.ads3

internal class InitSuccessNotifier {
    suspend fun notifySuccess(): Unit? =
        RemoteConfigHelper.fetchListener?.onSuccess(RemoteConfigHelper.dataMap)
}
