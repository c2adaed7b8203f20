/*
 * A function object whose log line reports whether the given Task succeeded, read at the moment it
 * is invoked.
 */
package com.google.ik_sdk.ads3

import com.google.android.gms.tasks.Task

internal class RemoteConfigUpdateLog(
    private val task: Task<*>
) : Function0<String> {

    override fun invoke(): String {
        return "onComplete = " + task.isSuccessful
    }
}
