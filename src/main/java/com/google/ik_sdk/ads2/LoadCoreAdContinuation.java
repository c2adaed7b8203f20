package com.google.ik_sdk.ads2;

import android.content.Context;

import com.google.ik_sdk.callback.AdLoadCallback;
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the locals of AdManagerCoreLoader.loadCoreAd across suspension points. This
 * includes the scope, context, ad unit and retry count.
 */
public final class LoadCoreAdContinuation extends ContinuationImpl {
    public AdManagerCoreLoader loader;
    public kotlinx.coroutines.CoroutineScope scope;
    public Context context;
    public IKAdUnitDto adUnit;
    public String placement;
    public AdLoadCallback adResult;
    public String tag;
    public int count;
    public Object result;
    public int state;
    public final AdManagerCoreLoader owner;

    public LoadCoreAdContinuation(AdManagerCoreLoader adManagerCoreLoader, Continuation continuation) {
        super(continuation);
        this.owner = adManagerCoreLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed so the call reuses it
        this.state |= Integer.MIN_VALUE;
        // The null, zero and false arguments are
        // placeholders, restored from this continuation's fields on resumption.
        return this.owner.loadCoreAd(null, null, null, null, null, 0, null, false, null, this);
    }
}
