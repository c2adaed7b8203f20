package com.google.ik_sdk.util

class NetworkTypeCheckRoutine {
    suspend fun check(): Any? = NetworkUtils.checkNetwork()
}
