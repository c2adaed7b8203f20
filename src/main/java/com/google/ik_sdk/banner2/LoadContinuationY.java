package com.google.ik_sdk.banner2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import rj.r_2;

public final class LoadContinuationY extends ContinuationImpl {

    public final BannerController owner;
    public Object result;
    public int state;
    public r_2 flow;

    public LoadContinuationY(BannerController owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // flag the label so the owner resumes the suspended call
        this.state |= Integer.MIN_VALUE;
        return owner.requestAd(null, null, null, null, null, null, null, this);
    }
}
