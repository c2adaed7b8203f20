/*
 * Holds the paused local state of CollapseBackupFailLog.initialize so the call can continue later.
 * invokeSuspend stores the delivered result, flags the object as resumed and calls initialize
 * again with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.moloco.sdk.internal.services.init

import kotlin.coroutines.jvm.internal.ContinuationImpl as c_2
import com.moloco.sdk.publisher.MediationInfo
import kotlin.coroutines.Continuation as d_2
import kotlin.jvm.internal.Ref.ObjectRef

internal class InitContinuation(
    val owner: CollapseBackupFailLog,
    completion: d_2<Any?>?
) : c_2(completion) {
    var url: String? = null
    var mediationInfo: MediationInfo? = null
    var cachedState: ObjectRef<Any?>? = null
    var savedState: ObjectRef<Any?>? = null
    var savedIndex: Int = 0
    var savedLimit: Int = 0
    var savedMode: Int = 0
    var result: Any? = null
    var stateFlags: Int = 0
    var service: CollapseBackupFailLog? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and keeps the lower bits, marking this object as resumed before the
        // re-entry below.
        stateFlags = stateFlags or Integer.MIN_VALUE
        // The null arguments are passed because the continuing call reads its state from this
        // object's fields.
        return owner.initialize(null, null, this)
    }
}
