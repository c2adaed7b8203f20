/*
 * Calls onBillingSuccess on the product request when one is present; a null receiver does nothing.
 */
package com.google.ik_sdk.billing

import billingcallback.ProductRequest

suspend fun ProductRequest?.runSuccessCallback() {
    this?.onBillingSuccess()
}
