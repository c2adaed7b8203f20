/*
 * Holds the suspended state of BannerInlineSizeProvider.loadWidgetAdSize and re-enters that method
 * with the resumed value when the awaited call completes.
 */
package com.google.ik_sdk.ads2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadWidgetAdSizeContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final BannerInlineSizeProvider owner;

    public LoadWidgetAdSizeContinuation(BannerInlineSizeProvider bannerInlineSizeProvider, Continuation continuation) {
        super(continuation);
        this.owner = bannerInlineSizeProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed so the call reuses it
        this.state |= Integer.MIN_VALUE;
        // The casts select the overload that takes a String and a continuation; the string passed
        // is null.
        return this.owner.loadWidgetAdSize((String) null, (Continuation) this);
    }
}
