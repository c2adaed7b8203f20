/*
 * Coroutine body with the shape of a suspend lambda over a CoroutineScope. It fetches an ad for
 * adUnitId from AdRepository using the VastPlayer's context. invoke builds a fresh instance
 * through create and starts it with a Unit result, and the repository's return value is handed
 * back directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dortalor.sdk.ads

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

internal class AdSourceSuspendLambda(
    private val repository: AdRepository,
    private val request: VastPlayer,
    private val adUnitId: String,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        AdSourceSuspendLambda(repository, request, adUnitId, completion as Continuation<Any?>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as AdSourceSuspendLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // A failed resume result is rethrown here, so the fetch is skipped.
        result.getOrThrow()
        return repository.fetchAd(request.context, adUnitId)
    }
}
