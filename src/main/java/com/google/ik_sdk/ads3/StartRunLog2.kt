/*
 * Log line marking the start of a run for the given screen.
 */
package com.google.ik_sdk.ads3

internal class StartRunLog2(private val screenId: String) : Function0<String> {
    override fun invoke() = "screen=$screenId start run"
}
