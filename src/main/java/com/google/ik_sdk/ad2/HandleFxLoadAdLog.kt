/*
 * Supplies the fixed log text for the handleFx load step.
 */
package com.google.ik_sdk.ad2

object HandleFxLoadAdLog : Function0<String> {
    override fun invoke(): String = "handleFx loadAd"
}
