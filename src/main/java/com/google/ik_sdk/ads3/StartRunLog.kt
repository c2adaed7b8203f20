/*
 * Supplies the fixed start run log text as a reusable lambda object.
 */
package com.google.ik_sdk.ads3

object StartRunLog : () -> String {
    override fun invoke(): String = "start run"
}
