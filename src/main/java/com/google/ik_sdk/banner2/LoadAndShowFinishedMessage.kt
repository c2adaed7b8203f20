/*
 * A log-message supplier whose fixed text is produced only when the logger calls it.
 */
package com.google.ik_sdk.banner2

/**
 * Lazy log message for a load-and-show whose show has answered.
 */
internal class LoadAndShowFinishedMessage : () -> String {
    override fun invoke(): String {
        return "loadAndShowAd finished"
    }
}
