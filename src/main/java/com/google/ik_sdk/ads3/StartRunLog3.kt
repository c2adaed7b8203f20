/*
 * A singleton log-message supplier that always returns "start run".
 */
package com.google.ik_sdk.ads3

object StartRunLog3 : () -> String {
    override fun invoke() = "start run"
}
