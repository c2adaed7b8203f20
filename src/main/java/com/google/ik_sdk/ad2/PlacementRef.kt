/*
 * When invoked, builds the log message saying that the show for the given tag found no valid ad
 * network.
 */
package com.google.ik_sdk.ad2

import kotlin.jvm.internal.Lambda

class PlacementRef(private val tag: String) : Lambda<String>(0), Function0<String> {
    override fun invoke(): String{
        return "$tag, process show no adNetwork valid!"
    }
    
}
