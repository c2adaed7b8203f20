/*
 * Receives the log service's binder when binding succeeds, stores an IKSdkConnectInterface for it
 * in AdsInitState, copies the service's log level into AdConfigHolder.levelTag and registers a
 * callback; on disconnect it resets the interface to null and the tag to an empty string.
 */
package com.google.ik_sdk.util

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.google.ik_sdk.ads3.AdConfigHolder
import com.google.ik_sdk.connect.BaseHelper
import com.google.ik_sdk.connect.BinderConnectionProxy
import com.dortalor.android.sdk.ik_log.IKSdkConnectInterface

class LogServiceConnection : ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        try {
            AdsInitState.connectInterface = binder?.let {
                // A local binder of the right type is used directly; otherwise the binder is
                // wrapped in BinderConnectionProxy.
                it.queryLocalInterface("com.dortalor.android.sdk.ik_log.IKSdkConnectInterface")
                    as? IKSdkConnectInterface
                    ?: BinderConnectionProxy(it)
            }
            val bdm = AdsInitState.connectInterface?.ikLogLevel()
            AdConfigHolder.levelTag = bdm ?: ""
            AdLogger.log("bdm") { "bdm value=$bdm" }
            AdsInitState.connectInterface?.registerCallback(object : BaseHelper() {})
        } catch (e: Throwable) {
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        AdsInitState.connectInterface = null
        AdConfigHolder.levelTag = ""
        AdLogger.log("bdm") { "bdm value=${null}" }
    }
}
