package com.google.ik_sdk.loader;

import java.util.List;
import java.util.Set;
import continuation.ContinuationImpl;
import config.AdSourceConfig;
import coroutines.Continuation2;

public final class LoadIdsContinuation extends ContinuationImpl {
	public AdSourceConfig source;
	public Set ids;
	public List ads;
	public Object result;
	public int label;
	@Override
	public final Object invokeSuspend(Object $result) {
		this.result = $result;
		label |= Integer.MIN_VALUE; // flags a resumed call
		// Static entry point with explicit owner; on resume the saved source, ids and ads replace
		// the null arguments.
		return AdLoader2.loadIds(owner, null, null, null, this);
	}
	public final AdLoader2 owner;
	public LoadIdsContinuation(AdLoader2 $outer, Continuation2 $completion) {
		super($completion);
		this.owner = $outer;
	}
}
