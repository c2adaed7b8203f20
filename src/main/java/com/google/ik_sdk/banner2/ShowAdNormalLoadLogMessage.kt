/*
 * Supplies a fixed log line for the normal load-and-show path.
 */
package com.google.ik_sdk.banner2

object ShowAdNormalLoadLogMessage : () -> String {
    override fun invoke(): String = "showAdNormal_ loadAndShow"
}
