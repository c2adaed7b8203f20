/*
 * A function object returning the fixed log text for the normal load-and-show path.
 */
package com.google.ik_sdk.banner2

internal object NormalLoadAndShowLog : () -> String {
    override fun invoke(): String {
        return "showAdNormal_ loadAndShow"
    }
}
