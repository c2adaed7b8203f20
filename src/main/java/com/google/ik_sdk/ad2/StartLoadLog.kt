/*
 * Supplies the fixed log text for the start of a load.
 */
package com.google.ik_sdk.ad2

object StartLoadLog : Function0<String> {
    override fun invoke(): String = "start load"
}
