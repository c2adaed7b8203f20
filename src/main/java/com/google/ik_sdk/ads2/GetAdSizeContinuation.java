/*
 * Holds the suspended state of BannerInlineSizeProvider.getAdSize, keeping the provider in loader,
 * and re-enters getAdSize with the resumed value when the awaited call completes.
 */
package com.google.ik_sdk.ads2;

import android.content.Context;

import com.dortalor.android.sdk.data.dto.IKSdkViewSize;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetAdSizeContinuation extends ContinuationImpl {
    public BannerInlineSizeProvider loader;
    public Object result;
    public int state;
    public final BannerInlineSizeProvider owner;

    public GetAdSizeContinuation(BannerInlineSizeProvider bannerInlineSizeProvider, Continuation continuation) {
        super(continuation);
        this.owner = bannerInlineSizeProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // result keeps the value the awaited call resumed with, for getAdSize to read.
        this.result = obj;
        // marks the continuation as resumed so the call reuses it
        this.state |= Integer.MIN_VALUE;
        // The casts select the getAdSize overload that takes a Context, an IKSdkViewSize, a String
        // and a continuation; the nulls carry no data.
        return this.owner.getAdSize((Context) null, (IKSdkViewSize) null, (String) null, (Continuation) this);
    }
}
