/*
 * Each invocation creates a fresh AdShowLoader, exposed only as Any.
 */
package com.google.ik_sdk.load

import com.google.ik_sdk.ads2.AdShowLoader

object InAppStateProvider : () -> Any {
    override fun invoke(): Any = AdShowLoader()
}
