/*
 * Keeps the paused state of AdLoader2.requestAdapter. A coroutine scope, an Android Context, an
 * IKAdapterDto, an AdLoadListener and the controller are each held in a field. invokeSuspend
 * stores the resumed value and sets label's sign bit, then re-enters requestAdapter on owner with
 * four null arguments and this frame.
 */
package com.google.ik_sdk.loader;

import android.content.Context;

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.google.ik_sdk.callback.AdLoadListener;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

public final class RequestAdapterContinuation extends ContinuationImpl {
    public CoroutineScope request;
    public Context context;
    public IKAdapterDto adapter;
    public AdLoadListener session;
    public AdLoader2 controller;
    public Object result;
    public int label;
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        label |= Integer.MIN_VALUE; // flags a resumed call
        return owner.requestAdapter(null, null, null, null, this);
    }
    public final AdLoader2 owner;
    public RequestAdapterContinuation(AdLoader2 $outer, Continuation $completion) {
        super($completion);
        this.owner = $outer;
    }
}
