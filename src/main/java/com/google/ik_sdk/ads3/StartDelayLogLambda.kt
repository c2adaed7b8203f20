package com.google.ik_sdk.ads3

/**
 * Fixed log message the splash loader emits after its one-second delayed fetch.
 */
internal object StartDelayLogLambda : Function0<String> {
    override fun invoke(): String = "start with delay 1"
}
