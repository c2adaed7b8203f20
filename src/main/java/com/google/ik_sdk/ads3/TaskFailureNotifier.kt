/*
 * Reports a failed Task's exception to a RemoteConfigListener as an IKError, either directly or
 * wrapped as a suspend block.
 */
package com.google.ik_sdk.ads3

import com.google.android.gms.tasks.Task
import com.dortalor.android.sdk.data.dto.pub.IKError
import kotlinx.coroutines.CoroutineScope
import listener.RemoteConfigListener

internal fun taskFailureNotifier(listener: RemoteConfigListener, task: Task<*>) {
    listener.onFail(IKError(task.exception))
}

/**
 * The failed fetch's report as a block for the loader's scope (RemoteConfigFetchCallback).
 */
internal class TaskFailureNotifier(
    private val listener: RemoteConfigListener,
    private val task: Task<*>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        taskFailureNotifier(listener, task)
    }
}
