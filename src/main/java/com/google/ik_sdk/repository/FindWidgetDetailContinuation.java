/*
 * Keeps the suspended state of AdDataRepository.findWidgetDetail, with a key field that persists
 * across the suspension. On resume, invokeSuspend stores the result and re-enters findWidgetDetail
 * with this object as its continuation.
 */
package com.google.ik_sdk.repository;

import kotlin.coroutines.Continuation;

public final class FindWidgetDetailContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String key;
    public Object result;
    public final AdDataRepository repository;
    public int resultBits;

    public FindWidgetDetailContinuation(AdDataRepository configDao, Continuation continuation) {
        super(continuation);
        this.repository = configDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.resultBits |= 0x80000000;
        return this.repository.findWidgetDetail(null, this);
    }
}
