/*
 * An object implementing () -> Any whose invoke returns one fixed log text.
 */
package com.google.ik_sdk.ad

/**
 * Logged when a splash tick finds the device offline and goes on to runningShowFirstAd.
 */
internal object BannerFailLog : () -> Any {
    override fun invoke(): Any {
        return "FirstOpenApp no connection, show first ad"
    }
}
