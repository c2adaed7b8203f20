package com.google.ik_sdk.billing

private class AdjustErrorLog(private val message: String?) : () -> String {
    override fun invoke(): String = "tracking adjust onError:${message}"
}
