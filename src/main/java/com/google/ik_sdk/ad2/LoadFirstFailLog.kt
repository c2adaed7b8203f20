/*
 * Fixed log text for when no first-load adapter succeeded.
 */
package com.google.ik_sdk.ad2

object LoadFirstFailLog : Function0<String> {
    override fun invoke(): String = "loadFirstAdInner loadFail"
}
