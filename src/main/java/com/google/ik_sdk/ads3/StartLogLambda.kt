package com.google.ik_sdk.ads3


/**
 * Supplies the fixed log message "start" when invoked.
 */
internal object StartLogLambda : Function0<String> {
    override fun invoke(): String = "start"
}
