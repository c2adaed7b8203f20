/*
 * Holds the suspended state of AdDataRepository.findOpenDetail, with a key field kept across the
 * suspension. On resume, invokeSuspend stores the result and re-enters findOpenDetail with this
 * object in place of a fresh call.
 */
package com.google.ik_sdk.repository;

import kotlin.coroutines.Continuation;

public final class FindOpenDetailContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String key;
    public Object result;
    public final AdDataRepository repository;
    public int resultBits;

    public FindOpenDetailContinuation(AdDataRepository configDao, Continuation continuation) {
        super(continuation);
        this.repository = configDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.resultBits |= 0x80000000;
        return this.repository.findOpenDetail(null, this);
    }
}
