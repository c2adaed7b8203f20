/*
 * A singleton factory function, and each invoke builds a new AdDisplayManager.
 */
package com.dortalor.sdk.ads

object SessionFactory : () -> AdDisplayManager {

    override fun invoke(): AdDisplayManager {
        return AdDisplayManager()
    }
}
