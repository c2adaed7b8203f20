package com.google.ik_sdk.ads3

class BlockTimeMessage(
    private val screenName: String,
    private val startTime: Long,
    private val adManager: AdsManager,
) : () -> String {

    override fun invoke(): String {
        // Elapsed time since the manager's last dismissal, e.g. start 5000 and dismissal 3000 log
        // 2000.
        return "screen=$screenName block time: ${startTime - adManager.lastDismissTime}"
    }
}
