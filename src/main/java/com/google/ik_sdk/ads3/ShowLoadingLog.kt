/*
 * Singleton log supplier that always returns the fixed showLoading message.
 */
package com.google.ik_sdk.ads3

internal object ShowLoadingLog : () -> String {
    override fun invoke() = "showLoading loading show"
}
