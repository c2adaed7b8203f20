/*
 * Binds to the log service only when the package holding IKSdkConnectInterface is installed,
 * passing AdsInitState.connection so that LogServiceConnection receives the binder. A failure in
 * the package lookup or in the bind ends the call without binding and without error.
 */
package com.google.ik_sdk.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.dortalor.android.sdk.ik_log.IKSdkConnectInterface

class ServiceBindCheck(
    private val c: Context
) {
    suspend fun check() {
        // is the app owning the interface's package installed?
        val present = try {
            val pkg = IKSdkConnectInterface::class.java.`package`
            if (pkg != null) {
                val mgr = c.packageManager
                try {
                    // getPackageInfo throws NameNotFoundException for an absent package, so
                    // reaching the next line means installed.
                    mgr.getPackageInfo(pkg.name, 0)
                    true
                } catch (e: PackageManager.NameNotFoundException) {
                    // not found -> false.
                    false
                }
            } else {
                false
            }
        } catch (e: Throwable) {
            // swallowed -> false.
            false
        }
        if (!present) return
        // bind the log service (errors swallowed).
        try {
            val intent = Intent("com.dortalor.android.sdk.ik_log.IKSdkConnectInterface")
            intent.setPackage("com.dortalor.android.sdk.ik_log")
            // BIND_AUTO_CREATE starts the service if needed for as long as the binding lasts.
            c.bindService(intent, AdsInitState.connection, Context.BIND_AUTO_CREATE)
        } catch (e: Throwable) {
            // swallowed.
        }
    }
}
