/*
 * Holds the suspended state of BannerInlineSizeProvider.resolveAdSize, keeping the provider, the
 * Context and the requested IKSdkViewSize between suspensions, and re-enters resolveAdSize when
 * resumed.
 */
package com.google.ik_sdk.ads2;

import android.content.Context;

import com.dortalor.android.sdk.data.dto.IKSdkViewSize;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveAdSizeContinuation extends ContinuationImpl {
    public BannerInlineSizeProvider loader;
    public Context context;
    /**
     * The requested size is saved here so that resolveAdSize still has it after it resumes.
     */
    public IKSdkViewSize size;
    public Object result;
    public int state;
    public final BannerInlineSizeProvider owner;

    public ResolveAdSizeContinuation(BannerInlineSizeProvider bannerInlineSizeProvider, Continuation continuation) {
        super(continuation);
        this.owner = bannerInlineSizeProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed so the call reuses it
        this.state |= Integer.MIN_VALUE;
        // Only this continuation carries data; the three null arguments are not read from this
        // call.
        return this.owner.resolveAdSize(null, null, null, this);
    }
}
