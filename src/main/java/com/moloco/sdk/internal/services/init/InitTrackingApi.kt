/*
 * Reports the outcome of SDK initialization to a regional tracking endpoint. reportInitStatus logs
 * the status, maps the region to a host key, builds a query URL and hands it to the persistent
 * HTTP client. Exceptions are logged rather than thrown.
 */
package com.moloco.sdk.internal.services.init

import android.net.Uri
import com.moloco.sdk.InterstitialDisplayHandler
import com.moloco.sdk.internal.AdBannerController
import com.moloco.sdk.internal.AdEventTracker
import com.moloco.sdk.internal.GetNativeFullScreenContinuation
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.HttpRequestClient
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest

private const val TAG = "InitTrackingApi"

internal class InitTrackingApi(
    val packageName: String?,
    httpRequestClient: HttpRequestClient,
) : CoroutineLauncher {
    val endpointTemplate = "https://noti-{{region}}.tracking.example/sdk/init"
    val httpClient: PersistentHttpRequest = httpRequestClient

    fun logInitStatus(status: GetNativeFullScreenContinuation?) {
        // Null or any other status type logs nothing.
        when (status) {
            is AdBannerController -> MolocoLogger.debug(TAG, "Reporting InitTracking success")
            is AdEventTracker -> MolocoLogger.debug(TAG, "Reporting InitTracking failure: ${status.errorCode}")
        }
    }

    fun reportInitStatus(status: GetNativeFullScreenContinuation?, region: InterstitialDisplayHandler) {
        try {
            logInitStatus(status)

            // Regions without a tracking endpoint are not reported
            val regionKey = when (region) {
                InterstitialDisplayHandler.US -> "us"
                InterstitialDisplayHandler.EUROPE -> "eu"
                // Both Asian regions share one endpoint.
                InterstitialDisplayHandler.ASIA, InterstitialDisplayHandler.ASIA_PACIFIC -> "asia"
                else -> null
            } ?: return

            // For example, EUROPE gives the key "eu", so the host prefix becomes noti-eu.
            val endpoint = endpointTemplate.replace("{{region}}", regionKey)
            val uriBuilder = Uri
                .parse(endpoint)
                .buildUpon()
                .appendQueryParameter("package_name", packageName)
                .appendQueryParameter("status", if (status is AdBannerController) "true" else "false")

            val uri = when {
                // err_code is added only for a failure that carries a non-null code.
                status is AdEventTracker && status.errorCode != null -> uriBuilder.appendQueryParameter("err_code", status.errorCode.toString())
                else -> uriBuilder
            }.build()

            httpClient.send(url = uri.toString())

        } catch (e: Exception) {
            // Catching here keeps a failed report from reaching the caller.
            MolocoLogger.error(TAG, "invoke()", e)
        }
    }
}
