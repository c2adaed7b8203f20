/*
 * Lazily supplies the fixed log text reported when work is done.
 */
package com.google.ik_sdk.ads3

internal object OnDoneBlock : () -> String {
    override fun invoke(): String {
        return "on done"
    }
}
