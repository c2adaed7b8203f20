/*
 * A shared function object that returns the fixed log text "start run".
 */
package com.google.ik_sdk.billing

private object StartRunLogger : () -> String {
    override fun invoke(): String {
        return "start run"
    }
}
