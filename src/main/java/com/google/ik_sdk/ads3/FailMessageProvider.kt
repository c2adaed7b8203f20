/*
 * A singleton function object that always returns "on Fail".
 */
package com.google.ik_sdk.ads3

object FailMessageProvider : () -> String {
    override fun invoke(): String = "on Fail"
}
