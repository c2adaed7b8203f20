/*
 * Log-message supplier that returns one fixed string, including its leading space, each time it is
 * invoked.
 */
package com.google.ik_sdk.billing

internal object AlreadyPurchasedLog: () -> String {
    override fun invoke(): String {
        return " onProductAlreadyPurchased"
    }
}
