/*
 * Resume state for AdDataRepository.insertPackages. The packages field keeps the list across
 * suspension, and invokeSuspend records the resumed value, sets label's sign bit, and calls
 * insertPackages again.
 */
package com.google.ik_sdk.util;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.List;
import kotlin.coroutines.Continuation;

public final class PackageListContinuation extends ContinuationImpl {
    public int label;
    public List packages;
    public Object result;
    public final AdDataRepository this$0;

    public PackageListContinuation(AdDataRepository adDataRepository, Continuation continuation2) {
        super(continuation2);
        this.this$0 = adDataRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The list argument is null because the resumed call uses the packages field of this
        // object.
        return this.this$0.insertPackages((List) null, (Continuation) this);
    }
}
