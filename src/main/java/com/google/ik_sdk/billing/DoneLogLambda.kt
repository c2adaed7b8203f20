/*
 * Function object that builds the log text "done " followed by doneText each time it is called.
 */
package com.google.ik_sdk.billing

/** lambda { "done $doneText" } */
class DoneLogLambda(private val doneText: String) : Function0<String> {
    override fun invoke(): String = "done $doneText"
}
