package com.google.ik_sdk.loader;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.Continuation;

public final class LoadAdsContinuation extends ContinuationImpl {
	public Function1 config;
	public Mutex source;
    public List ads;
    public Object result;
    public int label;
	@Override
	public final Object invokeSuspend(Object $result) {
		this.result = $result;
		// Sign bit flags resumption so select restores config, source and ads from this frame
		// rather than the null arguments.
		label |= Integer.MIN_VALUE; // flags a resumed call
		return owner.select(null, null, null, this);
	}
	public final AdLoader2 owner;
	public LoadAdsContinuation(AdLoader2 $outer, Continuation $completion) {
		super($completion);
		this.owner = $outer;
	}
}
