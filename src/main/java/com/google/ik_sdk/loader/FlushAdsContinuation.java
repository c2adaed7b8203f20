/*
 * Keeps the paused state of AdLoader2.flushAds in its mutex and list fields. flushAds is static,
 * so invokeSuspend passes owner explicitly, after it saves the resumed value and sets label's sign
 * bit.
 */
package com.google.ik_sdk.loader;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.Continuation;

public final class FlushAdsContinuation extends ContinuationImpl {
	public Mutex source;
	public List ads;
	public Object result;
	public int label;
	@Override
	public final Object invokeSuspend(Object $result) {
		this.result = $result;
		label |= Integer.MIN_VALUE; // flags a resumed call
		return AdLoader2.flushAds(owner, null, null, this);
	}
	public final AdLoader2 owner;
	public FlushAdsContinuation(AdLoader2 $outer, Continuation $completion) {
		super($completion);
		this.owner = $outer;
	}
}
