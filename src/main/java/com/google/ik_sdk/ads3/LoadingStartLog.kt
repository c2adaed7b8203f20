/*
 * Lazy log-message producer that returns the constant text marking the start of the loading
 * display.
 */
package com.google.ik_sdk.ads3

internal object LoadingStartLog : () -> String {
    override fun invoke(): String {
        return "showLoading start"
    }
}
