/*
 * Holds the suspended state of BannerInlineSizeProvider.resolveAdaptiveSize and re-enters that
 * method with the resumed value when the awaited call completes.
 */
package com.google.ik_sdk.ads2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveAdaptiveSizeContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final BannerInlineSizeProvider owner;

    public ResolveAdaptiveSizeContinuation(BannerInlineSizeProvider bannerInlineSizeProvider, Continuation continuation) {
        super(continuation);
        this.owner = bannerInlineSizeProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed so the call reuses it
        this.state |= Integer.MIN_VALUE;
        // The null and zero arguments carry no data; resolveAdaptiveSize works from this
        // continuation.
        return this.owner.resolveAdaptiveSize(null, 0, this);
    }
}
