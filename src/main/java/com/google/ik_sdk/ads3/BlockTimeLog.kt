/*
 * Reports finishTime minus the manager's lastDismissTime, read when invoked; 5000 and 3000 give
 * "block time: 2000".
 */
package com.google.ik_sdk.ads3

internal class BlockTimeLog(
    private val fieldName: String,
    private val finishTime: Long,
    private val manager: AdsManager
) : () -> String {
    override fun invoke(): String = "screen=$fieldName block time: ${finishTime - manager.lastDismissTime}"
}
