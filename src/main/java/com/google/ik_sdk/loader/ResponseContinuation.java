/*
 * Keeps the paused state of the static AdLoader2.handleResponse and holds the AdResponse in a
 * field. invokeSuspend stores the resumed value and sets label's sign bit, then re-enters
 * handleResponse with owner, null arguments, 0 and this frame.
 */
package com.google.ik_sdk.loader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.google.ik_sdk.loader.AdLoader2.AdResponse;
import kotlin.coroutines.Continuation;

public final class ResponseContinuation extends ContinuationImpl {
	public AdResponse response;
	public Object result;
	public int label;
	@Override
	public final Object invokeSuspend(Object $result) {
		this.result = $result;
		label |= Integer.MIN_VALUE; // flags a resumed call
		return AdLoader2.handleResponse(owner, null, null, null, null, 0, this);
	}
	public final AdLoader2 owner;
	public ResponseContinuation(AdLoader2 $outer, Continuation $completion) {
		super($completion);
		this.owner = $outer;
	}
}
