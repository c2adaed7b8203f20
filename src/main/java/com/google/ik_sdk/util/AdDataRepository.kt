package com.google.ik_sdk.util

import android.content.Context
import com.dortalor.android.sdk.data.dto.pub.SDKNetworkType
import network.NetworkUtils

/**
 * The SDK's device-state lookups.
 */
object AdDataRepository {
    fun getNetworkConnectionType(context: Context): SDKNetworkType =
        if (NetworkUtils.isOnline(context)) SDKNetworkType.TypeOther else SDKNetworkType.NotConnect
}
