package com.google.ik_sdk.loader;

import java.util.List;
import java.util.Set;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.Continuation;

public final class LoadIdsContinuation extends ContinuationImpl {
	public Mutex source;
	public Set ids;
	public List ads;
	public Object result;
	public int label;
	@Override
	public final Object invokeSuspend(Object $result) {
		this.result = $result;
		label |= Integer.MIN_VALUE; // flags a resumed call
		// Member call on the owner; on resume the saved source, ids and ads replace
		// the null arguments.
		return owner.removeAds(null, null, null, this);
	}
	public final AdLoader2 owner;
	public LoadIdsContinuation(AdLoader2 $outer, Continuation $completion) {
		super($completion);
		this.owner = $outer;
	}
}
