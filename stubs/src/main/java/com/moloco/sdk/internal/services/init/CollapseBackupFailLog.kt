// Stand-in for Moloco's init service (com.moloco.sdk.internal.services.init, not served), under the merged name that InitContinuation gives it: only the entry it resumes; it initializes nothing.
package com.moloco.sdk.internal.services.init

import kotlin.coroutines.Continuation

class CollapseBackupFailLog {
    fun initialize(appKey: String?, mediationInfo: Any?, continuation: Continuation<Any?>): Any? = null
}
