/*
 * A singleton function that returns the fixed text "showAdFullScreen" each time it is invoked.
 */
package com.google.ik_sdk.nativead

import kotlin.jvm.internal.Lambda

object ShowFullScreenLabel : Lambda<String>(0), Function0<String> {
    override fun invoke(): String = "showAdFullScreen"
}
