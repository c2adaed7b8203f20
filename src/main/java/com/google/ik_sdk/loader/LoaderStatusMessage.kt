/*
 * Lazily builds a log line with the current sizes of loadedAds and backupAds.
 */
package com.google.ik_sdk.loader

internal class LoaderStatusMessage(
    private val loader: AdLoader2
) : () -> String {

    override fun invoke(): String = "${loader.logTag} mlist=${loader.loadedAds.size}, backup=${loader.backupAds.size}"
}
