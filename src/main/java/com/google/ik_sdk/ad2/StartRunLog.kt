/*
 * When invoked, builds the message "<tag>, start run" for the given tag.
 */
package com.google.ik_sdk.ad2

import kotlin.jvm.internal.Lambda

class StartRunLog(
    private val tag: String
) : Lambda<String>(0), Function0<String> {
    override fun invoke(): String{
        return "$tag, start run"
    }
}
