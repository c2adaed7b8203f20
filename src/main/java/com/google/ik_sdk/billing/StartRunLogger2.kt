/*
 * A single shared lambda that supplies the fixed log text "start run".
 */
package com.google.ik_sdk.billing

object StartRunLogger2 : () -> String {
    override fun invoke(): String = "start run"
}
