/*
 * Singleton log supplier returning the fixed text "start", typed as Any.
 */
package com.google.ik_sdk.ads3

internal object StartLog : () -> Any {
    override fun invoke() = "start"
}
