/*
 * Hands a constant log text to any caller that takes a message producer.
 */
package com.google.ik_sdk.ad2

/**
 * Fixed log message held by a singleton, so invoking it allocates nothing.
 */
internal object LoadFirstAdsLog : Function0<String> {
    override fun invoke(): String = "start load first ads"
}
