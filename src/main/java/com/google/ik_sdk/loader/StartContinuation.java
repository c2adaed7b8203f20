package com.google.ik_sdk.loader;

import continuation.ContinuationImpl;
import coroutines.Continuation2;

public final class StartContinuation extends ContinuationImpl {

	public Object result;
	public int label;
	public final AdLoader2 owner;
	public StartContinuation(
			AdLoader2 $outer, Continuation2 $completion) {
		super($completion);
		this.owner = $outer;
	}

	@Override
	public final Object invokeSuspend(Object $result) {
		this.result = $result;
		// Sign bit flags resumption; the 0 and false arguments are then ignored by start.
		label |= Integer.MIN_VALUE; // flags a resumed call
		return AdLoader2.start(0,
				owner,
				this,
				false);
	}
}
