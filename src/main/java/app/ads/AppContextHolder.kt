/*
 * Base Application that publishes itself as the static instance and seeds ActivityTracker's shared
 * network state when the process starts. It reads the current connection type, sets the enabled
 * flag from it, stores the connectivity manager and registers a NetworkStateCallback for later
 * changes. In processes other than the main one, it gives WebView its own data directory suffix.
 * Reward ads are switched off for every subclass.
 */
package app.ads

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.webkit.WebView
import app.context.ContextHolder
import com.google.ik_sdk.ad.InitStartLog
import com.google.ik_sdk.ads3.IKSdkBaseApplication
import com.google.ik_sdk.util.ActivityTracker
import com.google.ik_sdk.util.AdDataRepository
import com.google.ik_sdk.util.AdLogger
import com.google.ik_sdk.util.NetworkStateCallback
import com.dortalor.android.sdk.data.dto.pub.SDKNetworkType

abstract class AppContextHolder : IKSdkBaseApplication() {

    /**
     * Declared final, so no subclass can turn reward ads back on.
     */
    final override fun enableRewardAd(): Boolean = false

    companion object {
        @JvmField
        val lock = ContextHolder()

        @JvmField
        var instance: AppContextHolder? = null

        /** The context the SDK's loads start from: the application. */
        @JvmStatic
        fun getCurrentContext(): Context? = instance

        /** The application context, once the app has been created. */
        @JvmStatic
        fun getAppContext(): Context? = getCurrentContext()?.applicationContext
    }

    override fun onCreate() {
        // Set before super.onCreate, so anything the base onCreate runs can already reach
        // getCurrentContext.
        instance = this
        super.onCreate()

        AdLogger.log(
            "IKSdk", InitStartLog
        )

        val applicationContext = applicationContext
        val networkState = AdDataRepository.getNetworkConnectionType(applicationContext)
        ActivityTracker.networkType = networkState
        // Only NotConnect disables the tracker; any other type, including unknown ones, leaves it
        // enabled.
        ActivityTracker.enabled = networkState != SDKNetworkType.NotConnect
        ActivityTracker.connectivityManager =
            applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val networkCallback = NetworkStateCallback()
        ActivityTracker.adLoader = networkCallback

        // Any exception from registering is swallowed, so onCreate still completes without live
        // network updates.
        runCatching {
            ActivityTracker.connectivityManager?.registerDefaultNetworkCallback(networkCallback)
        }

        runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Application.getProcessName()?.let { processName ->
                    if (packageName != processName) {
                        WebView.setDataDirectorySuffix(processName)
                    }
                }
            }
        }
    }
}
