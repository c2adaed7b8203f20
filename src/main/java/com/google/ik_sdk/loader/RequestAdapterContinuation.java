package com.google.ik_sdk.loader;

import android.content.Context;

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto;
import continuation.ContinuationImpl;
import com.google.ik_sdk.listener.AdLoadListener;
import core.CoroutineScope;
import coroutines.Continuation2;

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
        // Sign bit flags resumption; requestAdapter then restores request, context, adapter and
        // session from these fields instead of its four null arguments.
        label |= Integer.MIN_VALUE; // flags a resumed call
        return owner.requestAdapter(null, null, null, null, this);
    }
    public final AdLoader2 owner;
    public RequestAdapterContinuation(AdLoader2 $outer, Continuation2 $completion) {
        super($completion);
        this.owner = $outer;
    }
}
