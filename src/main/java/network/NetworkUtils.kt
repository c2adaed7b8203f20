/*
 * Two connectivity checks: one asks the platform's ConnectivityManager about the active network's
 * capabilities, the other defers to the SDK's helper.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.dortalor.android.sdk.utils.IKUtils

object NetworkUtils {
    /**
     * True when the active network can reach the internet.
     */
    fun isOnline(context: Context): Boolean {
        // A missing service and an absent active network both count as offline rather than
        // throwing.
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?: return false
        // The capability is declared by the network; no request is sent here to test it.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** Whether the application has a connection now (the SDK's network check). */
    fun checkNetwork(): Boolean = IKUtils.isConnectionAvailable()
}
