/*
 * Supplies the constant log text "onAdLoaded" as a no-argument function, which BackupAdListener
 * passes to its log calls.
 */
package com.google.ik_sdk.loader

object AdLoadedMessage : () -> String {
    override fun invoke(): String = "onAdLoaded"
}
