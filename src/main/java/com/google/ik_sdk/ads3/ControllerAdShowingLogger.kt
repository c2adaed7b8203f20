/*
 * Builds a log line on demand with the controllerAdShowing flag.
 */
package com.google.ik_sdk.ads3

internal class ControllerAdShowingLogger(private val controllerAdShowing: Boolean) : () -> String {
    override fun invoke(): String =
        "controllerAdShowing=$controllerAdShowing"
}
