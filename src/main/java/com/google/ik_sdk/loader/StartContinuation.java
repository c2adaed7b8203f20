package com.google.ik_sdk.loader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class StartContinuation extends ContinuationImpl {

	public Object result;
	public int label;
	public final AdLoader2 owner;
	public StartContinuation(
			AdLoader2 $outer, Continuation $completion) {
		super($completion);
		this.owner = $outer;
	}

	@Override
	public final Object invokeSuspend(Object $result) {
		this.result = $result;
		// Sign bit flags resumption; the 0 and false arguments are then ignored by loadedAds.
		label |= Integer.MIN_VALUE; // flags a resumed call
		return AdLoader2.loadedAds(0,
				owner,
				false,
				this);
	}
}
