/*
 * Supplies one fixed status message, typed as Any, on every call.
 */
package com.google.ik_sdk.adapters

internal object AdRegistrationNotInitMessage : () -> Any {
    override fun invoke(): Any = "AdRegistration not Init"
}
