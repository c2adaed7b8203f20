/*
 * Completes the consent deferred with the answer; later calls change nothing, as a deferred
 * completes only once.
 */
package com.google.ik_sdk.ad

import kotlinx.coroutines.CompletableDeferred

internal class ConsentResultForwarder(private val consentHolder: CompletableDeferred<Boolean>) :
    (Boolean) -> Unit {
    override fun invoke(bool: Boolean) {
        consentHolder.complete(bool)
    }
}
