/*
 * Keeps resumable state for AdUnitFallbackLoader.loadAd: each resume stores the result, flags the
 * label and calls loadAd again with this object as its continuation.
 */
package com.google.ik_sdk.adapters;

import android.content.Context;

import com.google.ik_sdk.s.AdLoadCallback;
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspended state of {@link AdUnitFallbackLoader#loadAd}. */
public final class AdUnitFallbackContinuation extends ContinuationImpl {
    public AdUnitFallbackLoader loader;
    public rj.d0_2 scope;
    public Context context;
    public IKAdUnitDto adUnitDto;
    public String adUnitId;
    public AdLoadCallback callback;
    public String placement;
    public int attempts;
    public Object result;
    public int label;
    public final AdUnitFallbackLoader owner;

    public AdUnitFallbackContinuation(AdUnitFallbackLoader owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR keeps the low bits: a label of 2 becomes 0x80000002.
        label |= 0x80000000;
        // Only this object carries real data into the call, since the other arguments are null,
        // zero or false; context, adUnitId and attempts live in fields here.
        return owner.loadAd(null, null, null, null, null, 0, null, false, null, this);
    }

}
