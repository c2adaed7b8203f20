/*
 * Log-message supplier returning the same constant string each time it is invoked.
 */
package com.google.ik_sdk.util

object FirstAdLogOne : () -> String {
    override fun invoke() = "onHandleFirstAd running1"
}
