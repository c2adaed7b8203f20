/*
 * A function object returning the fixed log text for the network load-and-show step.
 */
package com.google.ik_sdk.banner2

internal object LoadAndShowNetworkLog : () -> String {
    override fun invoke(): String {
        return "loadAndShowAdNetwork"
    }
}
