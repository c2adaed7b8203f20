/*
 * Supplies the fixed log text for when the custom show cannot run.
 */
package com.google.ik_sdk.ad2

object ShowCustomCantShowLog : Function0<String> {
    override fun invoke(): String = "showCustom cant show"
}
