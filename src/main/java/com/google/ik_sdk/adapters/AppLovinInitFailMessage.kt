/*
 * Lazily builds the AppLovin init failure message; a null cause message prints as null.
 */
package com.google.ik_sdk.adapters

class AppLovinInitFailMessage(val cause: Throwable) : () -> String {
    override fun invoke(): String = "Applovin init fail:${cause.message}"
}
