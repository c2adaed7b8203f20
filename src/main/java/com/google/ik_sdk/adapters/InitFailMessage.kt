/*
 * Builds the AppLovin init failure text only when invoked; a null error message appears as "null".
 */
package com.google.ik_sdk.adapters

class InitFailMessage(private val error: Throwable) : () -> String {
    override fun invoke(): String = "Applovin init fail:${error.message}"
}
