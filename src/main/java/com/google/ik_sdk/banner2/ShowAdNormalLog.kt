/*
 * Message supplier that returns the fixed text "showAdNormal" on every invoke.
 */
package com.google.ik_sdk.banner2

object ShowAdNormalLog : () -> Any {
    override fun invoke(): Any {
        return "showAdNormal"
    }
}
