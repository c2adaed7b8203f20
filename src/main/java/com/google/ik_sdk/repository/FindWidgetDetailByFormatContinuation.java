/*
 * Carries the suspended state of AdDataRepository.findWidgetDetailByFormat, with key and format
 * fields that persist across the suspension. invokeSuspend records the resumed value and re-enters
 * findWidgetDetailByFormat, passing nulls for both arguments and this object as the continuation.
 */
package com.google.ik_sdk.repository;

import com.dortalor.android.sdk.data.dto.pub.IKAdFormat;
import kotlin.coroutines.Continuation;

public final class FindWidgetDetailByFormatContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String key;
    public IKAdFormat format;
    public Object result;
    public final AdDataRepository repository;
    public int resultBits;

    public FindWidgetDetailByFormatContinuation(AdDataRepository configDao, Continuation continuation) {
        super(continuation);
        this.repository = configDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.resultBits |= 0x80000000;
        return this.repository.findWidgetDetailByFormat(null, null, this);
    }
}
