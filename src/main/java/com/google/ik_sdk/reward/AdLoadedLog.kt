/*
 * Singleton supplier of the fixed load-success log text, shared by every caller.
 */
package com.google.ik_sdk.reward


object AdLoadedLog : () -> String {
    override fun invoke(): String = "onAdLoaded"
}
