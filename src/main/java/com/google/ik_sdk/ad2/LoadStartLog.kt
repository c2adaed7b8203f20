/*
 * A singleton function that supplies the fixed log text "loadFirstAdInner start".
 */
package com.google.ik_sdk.ad2

import kotlin.jvm.internal.Lambda

object LoadStartLog : Lambda<String>(0), Function0<String> {
    override fun invoke(): String = "loadFirstAdInner start"
}
