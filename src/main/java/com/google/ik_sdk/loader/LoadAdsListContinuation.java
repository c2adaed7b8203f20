package com.google.ik_sdk.loader;

import java.util.List;
import continuation.ContinuationImpl;
import functions.ActionFunction;
import config.AdSourceConfig;
import coroutines.Continuation2;

public final class LoadAdsListContinuation extends ContinuationImpl {
    public ActionFunction config;
    public AdSourceConfig source;
    public List ads;
    public Object result;
    public int label;
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit tells loadAdsList to resume from this frame; the three null
        // arguments are placeholders read back from the saved fields.
        label |= Integer.MIN_VALUE; // flags a resumed call
        return owner.loadAdsList(null, null, null, this);
    }
    public final AdLoader2 owner;
    public LoadAdsListContinuation(AdLoader2 $outer, Continuation2 $completion) {
        super($completion);
        this.owner = $outer;
    }
}
