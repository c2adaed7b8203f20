/*
 * A callable log message that reports a run starting on the named screen.
 */
package com.google.ik_sdk.ads3

internal class StartRunLogMessage(
    private val screen: String
) : () -> String {

    override fun invoke(): String {
        return "screen=$screen, start run"
    }
}
