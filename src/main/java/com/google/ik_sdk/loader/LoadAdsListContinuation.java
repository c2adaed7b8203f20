package com.google.ik_sdk.loader;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.Continuation;

public final class LoadAdsListContinuation extends ContinuationImpl {
    public Function1 config;
    public Mutex source;
    public List ads;
    public Object result;
    public int label;
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit tells select to resume from this frame; the three null
        // arguments are placeholders read back from the saved fields.
        label |= Integer.MIN_VALUE; // flags a resumed call
        return owner.select(null, null, null, this);
    }
    public final AdLoader2 owner;
    public LoadAdsListContinuation(AdLoader2 $outer, Continuation $completion) {
        super($completion);
        this.owner = $outer;
    }
}
