/*
 * Calls task.getResult only when the log message is built.
 */
package com.google.ik_sdk.util

import com.google.android.gms.tasks.Task

internal class TaskResultGetter(private val task: Task<String>) : () -> String {
    override operator fun invoke(): String = task.getResult()
}
