/*
 * Suspending wrapper returning whatever NetworkUtils.checkNetwork() yields, untyped as Any?.
 */
package com.google.ik_sdk.util

import network.NetworkUtils

class NetworkTypeCheckRoutine {
    suspend fun check(): Any? = NetworkUtils.checkNetwork()
}
