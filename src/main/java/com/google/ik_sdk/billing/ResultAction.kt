/*
 * Reports a stored success flag to a result handler, and throws if that handler is null.
 */
package com.google.ik_sdk.billing

import billinglisteners.ResultHandler

class ResultAction constructor(
    private val onResult: ResultHandler?,
    private val isSuccess: Boolean,
) : () -> Unit {
    override fun invoke() {
        onResult!!.onResult(isSuccess)
    }
}
