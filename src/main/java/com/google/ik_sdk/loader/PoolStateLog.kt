/*
 * Builds a log line with the loader's tag and the sizes of its loaded and backup lists.
 */
package com.google.ik_sdk.loader

internal class PoolStateLog(
    private val manager: AdLoader2,
) : () -> String {
    override fun invoke(): String {
        return "${manager.logTag} mlist=${manager.loadedAds.size}, backup=${manager.backupAds.size}"
    }
}
