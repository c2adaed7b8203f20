/*
 * Keeps the paused state of the suspending AdLoader2.clearAds in its mutex and list fields.
 * invokeSuspend saves the resumed value and sets label's sign bit, then calls clearAds again with
 * this frame.
 */
package com.google.ik_sdk.loader;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.Continuation;

public final class ClearAdsContinuation extends ContinuationImpl {
	public Mutex source;
	public List ads;
	public Object result;
	public int label;
	@Override
	public final Object invokeSuspend(Object $result) {
		this.result = $result;
		label |= Integer.MIN_VALUE; // flags a resumed call
		return owner.clearAds(null, null, this);
	}
	public final AdLoader2 owner;
	public ClearAdsContinuation(AdLoader2 $outer, Continuation $completion) {
		super($completion);
		this.owner = $outer;
	}
}
