/*
 * Supplies the fixed log text for the handleFx start step.
 */
package com.google.ik_sdk.ad2

object HandleFxStartLog : Function0<String> {
    override fun invoke(): String = "handleFx start"
}
