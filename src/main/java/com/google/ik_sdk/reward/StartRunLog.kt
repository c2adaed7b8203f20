/*
 * Singleton supplier of the fixed "start run" log text.
 */
package com.google.ik_sdk.reward


object StartRunLog : () -> String {
    override fun invoke(): String = "start run"
}
