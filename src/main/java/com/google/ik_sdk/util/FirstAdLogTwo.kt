/*
 * Constant log-message supplier, differing from FirstAdLogOne only in its trailing digit.
 */
package com.google.ik_sdk.util

object FirstAdLogTwo : () -> String {
    override fun invoke() = "onHandleFirstAd running2"
}
