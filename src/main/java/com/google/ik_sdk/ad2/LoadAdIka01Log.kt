/*
 * Supplies the fixed log text for the ika01 load step.
 */
package com.google.ik_sdk.ad2

object LoadAdIka01Log : Function0<String> {
    override fun invoke(): String = "loadAd ika01"
}
