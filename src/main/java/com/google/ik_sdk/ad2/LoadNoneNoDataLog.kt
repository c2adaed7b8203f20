/*
 * Supplies the fixed log text for the ika01 "none" path when no data is present.
 */
package com.google.ik_sdk.ad2

object LoadNoneNoDataLog : Function0<String> {
    override fun invoke(): String = "loadAd none ika01 no data"
}
